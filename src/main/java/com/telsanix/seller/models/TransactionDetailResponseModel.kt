/*
 * Transaction detail reply: a reversal flag, ticket text and a list of ItemModel entries.
 */
package com.telsanix.seller.models

data class TransactionDetailResponseModel(
    val canReverse: Boolean,
    val ticket: String,
    val data: ArrayList<ItemModel>
)
