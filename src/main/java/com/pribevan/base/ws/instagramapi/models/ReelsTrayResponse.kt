/*
 * Wraps a list of ReelsTray entries together with a status string.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class ReelsTrayResponse(val tray: List<ReelsTray>, val status: String)
