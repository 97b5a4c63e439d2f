/*
 * One wallet movement as Gson reads it from backend JSON; each field binds to its annotated
 * snake_case key, and amounts stay strings.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class WalletTransactionModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("actual_amount")
    val actualAmount: String,
    @SerializedName("process")
    val process: Int,
    @SerializedName("reason")
    val reason: String,
)
