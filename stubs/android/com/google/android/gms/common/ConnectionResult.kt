// Stand-in for Play services' ConnectionResult: the location stand-in never fails to connect, so
// nothing creates one; StoreActivity only names the type in its callback.
package com.google.android.gms.common

class ConnectionResult(val errorCode: Int)
