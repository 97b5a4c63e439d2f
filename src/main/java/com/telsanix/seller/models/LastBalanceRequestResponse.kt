/*
 * Carries one page of balance requests plus bank data and payment methods. Page numbers arrive as
 * strings, and data binds to the key data.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

data class LastBalanceRequestResponse(
    @SerializedName("current_page")
    val currentPage: String,
    @SerializedName("last_page")
    val lastPage: String,
    @SerializedName("bank_data")
    val bankData: ArrayList<BankDataModel>,
    @SerializedName("payment_methods")
    val paymentMethods: ArrayList<PaymentMethodModel>,

    val data: ArrayList<LastBalanceRequestModel>
)
