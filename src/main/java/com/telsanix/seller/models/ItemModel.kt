package com.telsanix.seller.models

/**
 * One key/value row of a detail screen.
 */
data class ItemModel(
    val key: String,
    val value: String
)
