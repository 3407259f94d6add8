package app.user.mapper

import com.pribevan.base.storage.database.User
import com.pribevan.base.storage.database.UserArchived

/**
 * The repository's names for the mappers in UserMappersKt. isFollower lands in is_follower and
 * isFollowing in is_following.
 */
fun List<com.pribevan.base.ws.instagramapi.models.User>.toDatabaseUserList(isFollower: Boolean = false, isFollowing: Boolean = false): List<User> =
    UserMappersKt.toDatabaseUserList(this, isFollowing, isFollower, false, 0)

fun User.toDomainUser(): com.pribevan.base.ws.instagramapi.models.User = UserMappersKt.asDomainModel(this)

fun List<User>.toDomainUsers(): List<com.pribevan.base.ws.instagramapi.models.User> = UserMappersKt.asDomainModel(this)

fun List<UserArchived>.toDomainUsersFromArchived(): List<com.pribevan.base.ws.instagramapi.models.User> =
    UserMappersKt.asDomainModelFromArchivedUserList(this)
