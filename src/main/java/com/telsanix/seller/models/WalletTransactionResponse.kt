/*
 * One page of wallet movements; page numbers stay strings, and data binds by its field name.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class WalletTransactionResponse(
    @SerializedName("current_page")
    val currentPage: String,
    @SerializedName("last_page")
    val lastPage: String,
    val data: ArrayList<WalletTransactionModel>,
)
