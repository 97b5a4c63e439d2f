// Stand-in for Play services' location API. The served client only forwards to the Google Play
// services app, which no host here has; this one answers from the device's own LocationManager:
// the last known GPS location, else the network one.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmField
    val API = Api("LocationServices.API")

    @JvmField
    val FusedLocationApi = FusedLocationProviderApi()

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @SuppressLint("MissingPermission")
    internal fun lastKnownLocation(context: Context): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }
}

class FusedLocationProviderApi internal constructor() {
    fun getLastLocation(client: GoogleApiClient): Location? =
        if (client.isConnected) LocationServices.lastKnownLocation(client.context) else null
}

class FusedLocationProviderClient internal constructor(private val context: Context) {
    val lastLocation: Task<Location>
        get() = Tasks.forResult(LocationServices.lastKnownLocation(context))
}
