/*
 * Holds one tray entry: its id, owning User, and optional items and reel type.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class ReelsTray(
    val id: String,
    val user: User,
    val items: List<ReelsItem>?,
    val reel_type: String?
)
