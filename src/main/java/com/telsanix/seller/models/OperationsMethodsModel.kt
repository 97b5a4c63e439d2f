/*
 * Describes one operation method, with a mutable selected flag that defaults to false.
 */
package com.telsanix.seller.models

import java.io.Serializable

data class OperationsMethodsModel(
    val id: Long,
    val name: String,
    val logo: String,
    var selected: Boolean = false
):Serializable
