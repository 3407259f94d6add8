/*
 * One page of Post items with its count, paging flags and a nullable next_max_id.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class Feed(
    val items: List<Post>,
    val num_results: Int,
    val more_available: Boolean,
    val next_max_id: String?,
    val auto_load_more_enabled: Boolean
)
