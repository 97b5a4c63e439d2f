/*
 * Names the two alert outcomes, success and error.
 */
package com.telsanix.seller.models

enum class AlertType
{ SUCCESS, ERROR }
