/*
 * Holds one account's profile, nullable picture references and counts; only is_following,
 * is_stalker and is_me are var, so just those flags can change after creation.
 */
package com.pribevan.base.storage.database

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
    val following_tag_count: Int,
    val is_follower: Boolean,
    var is_following: Boolean,
    var is_stalker: Boolean,
    var is_me: Boolean
)
