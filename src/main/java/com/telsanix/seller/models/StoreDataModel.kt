/*
 * Holds a store's descriptive fields, keeping its coordinates and image as plain strings.
 */
package com.telsanix.seller.models

data class StoreDataModel(
    val name: String,
    val address: String,
    val latitude: String,
    val longitude: String,
    val reference: String,
    val zone: String,
    val storeImage: String
)
