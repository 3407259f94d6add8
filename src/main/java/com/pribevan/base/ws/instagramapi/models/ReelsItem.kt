/*
 * Holds a timestamp, a String pk (Post uses Long), and nullable image and video versions.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class ReelsItem (
        val taken_at: Long,
        val pk: String,
        val image_versions2: ImageVersions2?,
        val video_versions: List<VideoVersion>?
)
