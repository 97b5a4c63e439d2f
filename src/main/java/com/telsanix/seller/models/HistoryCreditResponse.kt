/*
 * Wraps one page of credit history with paging fields and current debt.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class HistoryCreditResponse (
    @SerializedName("current_page") val page: String,
    @SerializedName("last_page") val lastPage: String,
    @SerializedName("current_debt") val currentDebt: String,
    val data: ArrayList<HistoryCreditModel>
)
