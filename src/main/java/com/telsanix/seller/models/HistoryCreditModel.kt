/*
 * Holds one credit history entry that Gson fills from JSON.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class HistoryCreditModel(
    @SerializedName("xid") val xid: String,
    @SerializedName("date")  val date: String,
    @SerializedName("amount")  val amount: String,
    @SerializedName("proccess")  val process: Int,
    @SerializedName("actual_amount")  val actualAmount: String
    )
