/*
 * Holds one balance request; with no annotations, JSON keys must match the property names.
 */
package com.telsanix.seller.models

data class LastBalanceRequestModel(
    val id: String,
    val date: String,
    val reference: String,
    val amount: String,
    val status: Int
)
