/*
 * Pairs a thread_id string with its list of User objects.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class Thread(val thread_id: String,
                  val users: List<User>

)
