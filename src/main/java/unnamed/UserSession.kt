package unnamed

/** The connect SDK's open session, shared by its screens; none until a sign-in succeeds. */
class UserSession private constructor() {
    @Volatile
    var session: PmcSession? = null

    fun isConnected(): Boolean = session != null

    companion object {
        private val instance = UserSession()

        fun getInstance(): UserSession = instance
    }
}
