// Stand-in for Play services' Api: names an API that a GoogleApiClient is built with.
package com.google.android.gms.common.api

class Api(val name: String)
