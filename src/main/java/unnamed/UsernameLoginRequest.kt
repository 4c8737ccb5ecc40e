package unnamed

/** A sign-in by the user's name. */
class UsernameLoginRequest(val username: String) : LoginRequest
