/*
 * Logs in with an action token by marking the connection in progress, authenticating to get a
 * session, and then fetching the account profile with the session token. The receiver's shared
 * connectionState ends as Success, after onLoginSuccess runs, or as Error if either step fails.
 */
package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState

suspend fun AccountRepository.loginWithActionToken(actionToken: String) {
    connectionState.update(ConnectionState.InProgress)

    val pmcSession = repository.authenticate(actionToken, signupService?.toString())
        .getOrNull()
        ?.payload
        ?.let {
            PmcSession(it.accessToken, it.userId)
        }

    val pmcSessionToken = pmcSession?.token

    // A missing payload and a session without a token both stop the login early with a plain
    // error.
    if (pmcSession == null || pmcSessionToken == null) {
        connectionState.update(ConnectionState.Error())
        return
    }

    // Any exception thrown by the profile fetch is caught and treated like a missing profile.
    val accountProfile = runCatching { userSessionUseCase.fetchWith(pmcSessionToken) }.getOrNull()

    val connectionState = if (accountProfile != null) {
        ConnectionState.Success(
            PmcSession("pmc", pmcSessionToken, pmcSession.userId),
            accountProfile.accessToken,
            accountProfile.attribute("Email")
        ).also {
            onLoginSuccess(it)
        }
    } else {
        ConnectionState.Error("PMC : loginWith action token error")
    }

    // "this." reaches the receiver's state holder, which the local val shadows.
    this.connectionState.update(connectionState)
}
