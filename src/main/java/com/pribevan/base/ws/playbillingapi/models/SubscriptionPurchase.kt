/*
 * A purchase record of integer state codes, an order ID and a start time in milliseconds, kept
 * unshrunk.
 */
package com.pribevan.base.ws.playbillingapi.models

import androidx.annotation.Keep

@Keep
data class SubscriptionPurchase(val acknowledgementState: Int, val cancelReason: Int, val orderId: String, val paymentState: Int, val purchaseType: Int, val startTimeMillis: Long)
