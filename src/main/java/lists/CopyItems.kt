package lists

import app.listeners.ProfileItem

/** A new list of new rows with the same values, so the adapter's rows are its own. */
fun List<ProfileItem>.copyItems(): List<ProfileItem> =
    map { ProfileItem(it.profilePictureUrl, it.fullname, it.username, it.userId, it.earnedReward, 0) }
