/*
 * Holds per-user flags that Gson maps from snake_case JSON keys to camelCase properties.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class GeneralUserPermissionsModel(
    var id: String,
    @SerializedName("recharge_active") var rechargeActive: Int,
    @SerializedName("packet_active") var packetActive: Int,
    @SerializedName("invoice_active") var invoiceActive: Int,
    @SerializedName("insurance_active") var insuranceActive: Int
)
