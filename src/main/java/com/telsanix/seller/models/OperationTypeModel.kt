/*
 * Pairs a display name and an integer icon with its TypeOperation kind.
 */
package com.telsanix.seller.models

data class OperationTypeModel(
    val name: String,
    val icon: Int,
    val type: TypeOperation
)
