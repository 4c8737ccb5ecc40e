package unnamed

/** The account calls made over Apollo (see [signupCoroutine]). */
class AuthRepository(val service: AuthService)
