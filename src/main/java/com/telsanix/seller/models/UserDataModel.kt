/*
 * Holds a user's profile as Gson decodes it, mapping snake_case JSON keys to Kotlin properties.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

/**
 * id reads the "user_id" key and stays a string.
 */
data class UserDataModel(
    @SerializedName("user_id")
    val id: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("mobile_phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("id_card")
    val idCard: String
)
