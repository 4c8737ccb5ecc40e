package unnamed

/** Holds the account API that [AuthRepository] calls. */
class AuthService(val api: AuthApi)
