package com.telsanix.seller.models

/**
 * A bank a balance request can name; ArrayAdapter shows its name.
 */
data class BankDataModel(
    val id: String,
    val name: String
) {
    override fun toString(): String = name
}
