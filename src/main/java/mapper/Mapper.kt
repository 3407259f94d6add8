package mapper

import app.user.mapper.UserMappersKt
import com.pribevan.base.storage.database.User

/** The statistics list's name for UserMappersKt.asDomainModel. */
fun List<User>.toDomainUsers(): List<com.pribevan.base.ws.instagramapi.models.User> = UserMappersKt.asDomainModel(this)
