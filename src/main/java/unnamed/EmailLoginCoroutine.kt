/*
 * Builds a coroutine block that passes the email address to handleGoogleToken as its token.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun emailLoginCoroutine(
    viewModel: GoogleSignInConnector,
    emailAddress: String
): suspend CoroutineScope.() -> Unit = {
    viewModel.handleGoogleToken(token = emailAddress)
}
