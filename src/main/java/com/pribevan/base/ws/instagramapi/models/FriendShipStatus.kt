/*
 * Holds nine non-nullable Boolean flags, such as following, blocking, muting and incoming or
 * outgoing requests.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class FriendShipStatus (
        val following: Boolean,
        val followed_by: Boolean,
        val blocking: Boolean,
        val muting: Boolean,
        val is_private: Boolean,
        val incoming_request: Boolean,
        val outgoing_request: Boolean,
        val is_bestie: Boolean,
        val is_restricted: Boolean
)
