/*
 * Holds one transaction decoded by Gson, with each property bound through @SerializedName to its
 * JSON key.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names can differ from the keys: createdAt reads the "date" key, and amount and commission
 * stay strings.
 */
data class TransactionModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("xid")
    val xid: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("date")
    val createdAt: String,
    @SerializedName("operator")
    val operator: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("commission")
    val commission: String
)
