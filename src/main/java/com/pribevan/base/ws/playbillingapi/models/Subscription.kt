/*
 * Holds a subscription's integer type code, preserved from shrinking by Keep.
 */
package com.pribevan.base.ws.playbillingapi.models

import androidx.annotation.Keep

@Keep
data class Subscription(val type: Int)
