/*
 * Wraps a list of blocked users with a page size and status.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class BlockedListResponse(
    val blocked_list: List<BlockedUser>,
    val page_size: Int,
    val status: String
)
