/*
 * Names three integer status codes, kept in value; no constant uses code 1.
 */
package com.telsanix.seller.models

enum class TransactionStatusType(val value: Int){
    SUCCESS(0),
    ERROR(2),
    REVERSE(3)
}
