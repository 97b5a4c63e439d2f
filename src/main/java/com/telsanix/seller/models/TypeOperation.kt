/*
 * Names four operation kinds by consecutive integer codes 0 to 3, kept in value.
 */
package com.telsanix.seller.models

enum class TypeOperation(val value: Int) {
    RECHARGE(0),
    PACKET(1),
    INVOICE(2),
    INSURANCE(3)
}
