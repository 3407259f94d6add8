/*
 * Pairs a relationship status with a previous-following flag and a status string.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class FriendShipResponse (
        val friendship_status: FriendShipStatus,
        val previous_following: Boolean,
        val status: String
)
