/*
 * Holds like, comment and post totals for one pk plus top and bottom user lists; @Keep protects it
 * from shrinking.
 */
package com.pribevan.base.storage.database

import androidx.annotation.Keep

@Keep
data class Statistic(
    val pk: Long,
    val total_like: Long,
    val total_comment: Long,
    val total_post: Long,
    val top_followers: List<User>,
    val top_likers:List<User>,
    val top_commenters:List<User>,
    val bottom_commenters:List<User>,
    val bottom_likers:List<User>
)
