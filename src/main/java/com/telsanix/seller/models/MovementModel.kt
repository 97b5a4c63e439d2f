/*
 * Holds one movement record parsed by Gson, which maps the JSON keys xid and phone_number onto
 * renamed properties.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class MovementModel(
    val id: String,
    @SerializedName("xid")
    val xId: String,
    @SerializedName("phone_number")
    val number: String,
    val amount: String,
    val operator: String,
    val status: Int,
    val type: Int
)
