package util

import app.listeners.ProfileItem
import app.mapping.ProfileMapper
import com.pribevan.base.ws.instagramapi.models.User

/** The unfollowers screen's name for ProfileMapper.toProfileItems. */
fun List<User>.toProfileItems(): List<ProfileItem> = ProfileMapper.toProfileItems(this)
