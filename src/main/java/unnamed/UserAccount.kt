package unnamed

/** A connector's user. */
interface UserAccount {
    val isSubscribed: Boolean
}
