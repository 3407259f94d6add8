package mappers

import app.user.mapper.UserMappersKt
import com.pribevan.base.storage.database.UserArchived
import com.pribevan.base.ws.instagramapi.models.User

/**
 * The loaders' names for the mappers in UserMappersKt. isCurrentUser lands in is_me and
 * isFollowing in is_following.
 */
fun User.toUser(isCurrentUser: Boolean = false): com.pribevan.base.storage.database.User =
    UserMappersKt.toDatabaseUser(this, false, false, false, isCurrentUser, 0)

fun List<User>.toUsers(isFollowing: Boolean = false): List<com.pribevan.base.storage.database.User> =
    UserMappersKt.toDatabaseUserList(this, isFollowing, false, false, 0)

fun List<UserArchived>.toUserList(): List<User> = UserMappersKt.asDomainModelFromArchivedUserList(this)
