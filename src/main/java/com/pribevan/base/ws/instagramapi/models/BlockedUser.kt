/*
 * One blocked account: id, names, optional picture URL and block_at value.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class BlockedUser(
    val user_id: Long,
    val username: String,
    val full_name: String,
    val profile_pic_url: String?,
    val block_at: Long
)
