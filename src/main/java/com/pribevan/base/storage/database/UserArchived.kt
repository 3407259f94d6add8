/*
 * Pairs a User with a key and two follower-change flags.
 */
package com.pribevan.base.storage.database

import androidx.annotation.Keep

@Keep
data class UserArchived(
    val pkUser: Long,
    val user: User,
    val is_unfollower: Boolean,
    val is_newfollower: Boolean
)
