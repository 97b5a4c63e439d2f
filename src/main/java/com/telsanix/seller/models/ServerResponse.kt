package com.telsanix.seller.models

/**
 * The envelope of every backend answer: "success", "message" and the call's "data".
 */
data class ServerResponse<T>(
    val success: Boolean,
    val message: String?,
    val data: T?
)
