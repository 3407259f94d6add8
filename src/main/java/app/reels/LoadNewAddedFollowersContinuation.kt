package app.reels

suspend fun UsersRepository.loadNewAddedFollowers(xDeviceId: String) {
    if (database.userDao().getFollowers().isEmpty()) {
        loadFollowers(xDeviceId, null)
    }
}
