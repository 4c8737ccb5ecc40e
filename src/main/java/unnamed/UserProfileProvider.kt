package unnamed

/** A profile state that knows its user. */
interface UserProfileProvider {
    fun getUserProfile(): UserProfile

    fun user(): UserAccount? = getUserProfile()
}
