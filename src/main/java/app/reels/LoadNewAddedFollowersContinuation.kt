package app.reels

suspend fun UsersRepository.loadNewAddedFollowers(cookie: String) {
    if (database.userDao().getFollowers().isEmpty()) {
        loadFollowers(cookie, null)
    }
}
