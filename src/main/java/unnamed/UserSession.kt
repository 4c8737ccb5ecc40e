package unnamed

/** The connect SDK's view of the open session: the account client's one session. */
class UserSession private constructor() {
    val session: PmcSession?
        get() = ServiceRegistry.sessionStore.session

    fun isConnected(): Boolean = session != null

    companion object {
        private val instance = UserSession()

        fun getInstance(): UserSession = instance
    }
}
