package unnamed

/** The signed-in user's id, as [storage] keeps it; null when nobody is signed in. */
class UserIdSource(private val storage: UserStore, kind: Int) : () -> String? {
    override fun invoke(): String? = storage.userId()
}
