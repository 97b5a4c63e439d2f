/*
 * Holds one insurance type, mapping Spanish JSON keys onto English properties through Gson.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class InsuranceTypeModel (
    @SerializedName("id") val id: String,
    @SerializedName("tipo_veh") val vehicleType: String,
    @SerializedName("vigencia") val validity: String,
    @SerializedName("precio") val price: String,
    @SerializedName("descrip") val description: String
)
