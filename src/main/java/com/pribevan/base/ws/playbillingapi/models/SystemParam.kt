/*
 * A named boolean system parameter, kept from shrinking by the Keep annotation.
 */
package com.pribevan.base.ws.playbillingapi.models

import androidx.annotation.Keep

@Keep
data class SystemParam(val key: String, val value: Boolean)
