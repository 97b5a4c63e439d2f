/*
 * Describes a packet type that Gson reads from the JSON keys nombre and precio.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class PacketTypeModel(
    val id: Int,
    @SerializedName("nombre")
    val name: String,
    @SerializedName("precio")
    val price: Double
)
