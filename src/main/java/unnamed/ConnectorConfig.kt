package unnamed

/** A connect SDK connector (a sign-in or shop provider), with the state of the user's profile in it. */
abstract class ConnectorConfig {
    val profileState = ProfileState()
}
