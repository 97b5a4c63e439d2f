package com.telsanix.seller.models

/**
 * A payment method of a balance request; ArrayAdapter shows its name.
 */
data class PaymentMethodModel(
    val id: String,
    val name: String
) {
    override fun toString(): String = name
}
