package converter

import app.listeners.ProfileItem
import app.mapping.ProfileMapper
import com.pribevan.base.ws.instagramapi.models.User

/** The statistics list's name for ProfileMapper.toProfileItems; no users give no rows. */
fun List<User>?.toListItems(): List<ProfileItem> = ProfileMapper.toProfileItems(this ?: emptyList())
