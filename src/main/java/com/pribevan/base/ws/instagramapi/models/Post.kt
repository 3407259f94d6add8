/*
 * Holds a post's id, timestamp, media type and counts; image versions, top likers and preview
 * comments may be null.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class Post (
        val pk: Long,
        val taken_at: Long,
        val media_type: Int,
        val image_versions2: ImageVersions2?,
        val comment_count: Long,
        val like_count: Long,
        val facepile_top_likers: List<User>?,
        val preview_comments: List<Comment>?
)
