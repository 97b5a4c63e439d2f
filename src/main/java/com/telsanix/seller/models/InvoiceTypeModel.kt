/*
 * Describes one invoice as Gson deserializes it, with each property bound to the JSON key named in
 * its SerializedName annotation. Amounts, totals and counts are kept as strings, so any arithmetic
 * has to parse them first. The last five properties are nullable, so callers must handle them
 * being absent.
 */
package com.telsanix.seller.models

import com.google.gson.annotations.SerializedName

/**
 * Keys are matched exactly as written, so amountReconnection is filled from amount_recconection,
 * and changing that annotation value would leave the property unset.
 */
data class InvoiceTypeModel(@SerializedName("total")
                            val total: String,
                            @SerializedName("name")
                            val name: String,
                            @SerializedName("address")
                            val address: String,
                            @SerializedName("number_invoices")
                            val numberInvoices : String,
                            @SerializedName("amount_min")
                            val amountMin: String,
                            @SerializedName("amount_recconection")
                            val amountReconnection: String,
                            @SerializedName("service_charge")
                            val serviceCharge: String,
                            @SerializedName("min_service_charge")
                            val minServiceCharge: String,
                            @SerializedName("new_min_total")
                            val newMinTotal: String,
                            @SerializedName("new_total")
                            val newTotal: String,
                            @SerializedName("svar")
                            val sVar: String?,
                            @SerializedName("mandatory")
                            val mandatory: Boolean?,
                            @SerializedName("subsidy")
                            val subsidy: Boolean?,
                            @SerializedName("debt_type")
                            val debtType: String?,
                            @SerializedName("date_expiration")
                            val dateExpiration: String?)
