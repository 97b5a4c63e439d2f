/*
 * Holds the logged-in user's data, which Gson maps from snake_case keys.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

/**
 * storeName has no annotation, so it reads the key storeName; storeImage is a var and can be
 * reassigned.
 */
data class LoginUserData(
    @SerializedName("user_id")
    val id: String,
    @SerializedName("mobile_phone")
    val phone: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("token")
    val token: String,
    val storeName: String?,
    @SerializedName("store_image")
    var storeImage: String? =""
)
