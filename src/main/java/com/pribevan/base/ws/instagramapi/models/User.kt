/*
 * Holds one user's profile fields and counts, where only the two profile picture fields may be
 * null; @Keep stops code shrinking from removing or renaming them.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class User(
    val pk: Long,
    val username: String,
    val full_name: String,
    val is_private: Boolean,
    val profile_pic_url: String?,
    val profile_pic_id: String?,
    val media_count: Int,
    val geo_media_count: Int,
    val follower_count: Int,
    val following_count: Int,
    val following_tag_count: Int
)
