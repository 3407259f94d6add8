/*
 * The string-valued counterpart of SystemParam, pairing a key with text, kept from shrinking.
 */
package com.pribevan.base.ws.playbillingapi.models

import androidx.annotation.Keep

@Keep
data class SystemParamStr(val key: String, val value: String)
