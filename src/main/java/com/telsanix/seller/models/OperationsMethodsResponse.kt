/*
 * Groups four lists of operation methods (recharge, packet, invoice and insurance), and both this
 * class and its element type are Serializable.
 */
package com.telsanix.seller.models

import java.io.Serializable

data class OperationsMethodsResponse(
    val rechargeMethods: ArrayList<OperationsMethodsModel>,
    val packetMethods: ArrayList<OperationsMethodsModel>,
    val invoiceMethods: ArrayList<OperationsMethodsModel>,
    val insuranceMethods: ArrayList<OperationsMethodsModel>
):Serializable
