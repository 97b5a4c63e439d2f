/*
 * Holds one commission rule, with type, value and operator as raw strings.
 */
package com.telsanix.seller.models

data class CommissionRuleModel(
    val id:String,
    val type:String,
    val value:String,
    val operator:String,
    val logo:String
)
