/*
 * Holds one app version record, with every field kept as a string.
 */
package com.telsanix.seller.models

data class AppVersionModel(
    val id:String,
    val version:String,
    val url:String,
    val notes:String,
    val date:String,
    val size: String
)
