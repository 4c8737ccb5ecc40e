package unnamed

/** A profile state that knows its user. */
interface UserProfileProvider {
    fun user(): UserAccount?
}
