/*
 * Wraps a non-nullable list of Thread values.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class Inbox (
        val threads: List<Thread>
)
