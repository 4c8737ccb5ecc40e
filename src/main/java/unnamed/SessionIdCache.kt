package unnamed

/** The session id, built once per process by AppComponent.sessionId(). */
object SessionIdCache {
    @JvmStatic var sessionId: String? = null
}
