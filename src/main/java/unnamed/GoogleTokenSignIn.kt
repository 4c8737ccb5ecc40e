package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.CoroutineScope

/** Opens an account session with a Google id token; the connector's state tells the outcome. */
class GoogleTokenSignIn(
    private val connector: GoogleSignInConnector,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connector.connectionState.update(ConnectionState.InProgress)
        val account = connector.sessionStore as AccountApiClient
        connector.connectionState.update(
            runCatching { account.loginWithGoogle(token, connector.signupService.toString()) }.fold(
                { ConnectionState.Success(it, it.token?.token, null) },
                { ConnectionState.Error(it.message) },
            )
        )
    }
}
