// Stand-in for Play services' GoogleApiClient. The served client only forwards to the Google Play
// services app, which no host here has; this one connects at once, on the device itself.
package com.google.android.gms.common.api

import android.content.Context
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult

class GoogleApiClient private constructor(
    val context: Context,
    private val callbacks: List<ConnectionCallbacks>
) {
    var isConnected = false
        private set

    fun connect() {
        isConnected = true
        callbacks.forEach { it.onConnected(null) }
    }

    fun disconnect() {
        isConnected = false
    }

    interface ConnectionCallbacks {
        fun onConnected(connectionHint: Bundle?)
        fun onConnectionSuspended(cause: Int)
    }

    interface OnConnectionFailedListener {
        fun onConnectionFailed(connectionResult: ConnectionResult)
    }

    class Builder(private val context: Context) {
        private val callbacks = arrayListOf<ConnectionCallbacks>()

        fun addConnectionCallbacks(listener: ConnectionCallbacks): Builder = apply { callbacks.add(listener) }

        fun addOnConnectionFailedListener(listener: OnConnectionFailedListener): Builder = this

        fun addApi(api: Api): Builder = this

        fun build(): GoogleApiClient = GoogleApiClient(context, callbacks)
    }
}
