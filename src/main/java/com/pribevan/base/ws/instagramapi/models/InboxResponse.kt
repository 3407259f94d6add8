/*
 * Pairs a Viewer with an Inbox of threads; neither field is nullable.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class InboxResponse (
        val viewer: Viewer,
        val inbox: Inbox
)
