package unnamed

/** A connect SDK connector (a sign-in or shop provider), with the state of the user's profile in it. */
abstract class ConnectorConfig {
    val profileState = ProfileState()

    /** Loads the user's profile for this connector. */
    val controller = ProfileController()

    /** Whether the user has a session with the account API, so that the profile can be synced. */
    fun c(): Boolean = ServiceRegistry.sessionStore.session != null
}
