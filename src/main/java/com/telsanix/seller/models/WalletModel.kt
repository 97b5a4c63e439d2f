/*
 * Holds one wallet as Gson decodes it; debt is the only nullable property.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class WalletModel(
    val id: Long,
    val amount: String,
    @SerializedName("is_primary")
    val isPrimary: String,
    val debt: String?
)
