/*
 * Wraps the list of image candidates that Post and ReelsItem both carry.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class ImageVersions2 (
        val candidates: List<ImageCandidate>
)
