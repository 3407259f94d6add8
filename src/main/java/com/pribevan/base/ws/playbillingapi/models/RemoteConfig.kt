/*
 * A remote setting with an enabled flag and a URL, kept from shrinking.
 */
package com.pribevan.base.ws.playbillingapi.models

import androidx.annotation.Keep

@Keep
data class RemoteConfig(val isEnabled: Boolean, val url: String)
