/*
 * Pairs the wallet list with walletSelected, both matched to JSON by field name.
 */
package com.telsanix.seller.models

data class WalletResponseModel(
    val wallets: ArrayList<WalletModel>,
    val walletSelected: String
)
