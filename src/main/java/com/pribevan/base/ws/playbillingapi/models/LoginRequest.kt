/*
 * A username and password pair, kept intact under code shrinking by Keep.
 */
package com.pribevan.base.ws.playbillingapi.models

import androidx.annotation.Keep

@Keep
data class LoginRequest(val username: String, val password: String)
