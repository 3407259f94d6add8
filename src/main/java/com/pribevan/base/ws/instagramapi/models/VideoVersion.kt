/*
 * Describes one video version: numeric type, pixel width and height, URL and id.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class VideoVersion(
    val type: Int,
    val width: Int,
    val height: Int,
    val url: String,
    val id: String
)
