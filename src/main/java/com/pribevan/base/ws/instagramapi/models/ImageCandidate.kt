/*
 * Describes one image option by pixel width and height, URL and scan-size data.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class ImageCandidate (
        val width: Int,
        val height: Int,
        val url: String,
        val scans_profile: String,
        val estimated_scans_sizes: List<Int>
)
