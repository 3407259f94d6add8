/*
 * Wraps a single user object, with no status or other fields.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class CurrentUserResponse(
    val user: User
)
