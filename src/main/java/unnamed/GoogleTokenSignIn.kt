package unnamed

import kotlinx.coroutines.CoroutineScope

/** Opens an account session with a Google id token; the connector's state tells the outcome. */
class GoogleTokenSignIn(
    private val connector: GoogleSignInConnector,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = connector.sessionStore as AccountApiClient
        connector.connectionState.openSession { account.loginWithGoogle(token, connector.signupService.toString()) }
    }
}
