/*
 * One comment: its id, author id, text and a nested user.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class Comment(
    val pk: Long,
    val user_id: Long,
    val text: String,
    val user: User
)
