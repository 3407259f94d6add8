package com.pribevan.base.ws.instagramapi.models

import androidx.annotation.Keep

// Response model for paginated user lists
@Keep
data class UserListResponse(
    val users: List<User>,
    val next_max_id: String?
)
