/*
 * Loads followers into the database only when none are stored.
 */
package app.repository

suspend fun UsersRepository.loadNewAddedFollowers(cookie: String) {
    if (database.userDao().getFollowers().isEmpty()) {
        loadFollowers(cookie, null)
    }
}
