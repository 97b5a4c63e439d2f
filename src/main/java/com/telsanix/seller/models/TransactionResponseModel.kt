/*
 * Holds one page of transactions, with the page numbers and totals that Gson decodes alongside it.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class TransactionResponseModel(
    @SerializedName("current_page")
    val currentPage: String,
    @SerializedName("last_page")
    val lastPage: String,
    @SerializedName("totals_solds")
    val totalsSolds: String,
    @SerializedName("total_reverse")
    val totalReverse: String,
    @SerializedName("total_error")
    val totalError: String,
    @SerializedName("total_amount")
    val totalAmount: String,
    @SerializedName("total_commission")
    val totalCommission: String,
    val data: ArrayList<TransactionModel>
)
