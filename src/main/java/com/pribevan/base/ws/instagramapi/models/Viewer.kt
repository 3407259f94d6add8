/*
 * Holds only a user's numeric pk and username, a smaller shape than User.
 */
package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

@Keep
data class Viewer(val pk: Long, val username: String)
