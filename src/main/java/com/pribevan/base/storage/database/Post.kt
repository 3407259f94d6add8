/*
 * Holds one media item with its counts and optional size and URL; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.pribevan.base.storage.database

import androidx.annotation.Keep

@Keep
data class Post(
    val pk: Long,
    val taken_at: Long,

    val media_type: Int,
    val comment_count: Long,
    val like_count: Long,

    val width: Int?,
    val height: Int?,
    val url: String?
)
