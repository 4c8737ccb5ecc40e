/*
 * Moves the e-mail connector's state through a password login: in progress first, then either an
 * error or success.
 */
package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState

/** Signs in with e-mail and password, then reads the profile, as the action-token login does. */
suspend fun loginWithPassword(viewModel: EmailConnectorViewModel, email: String, password: String) {
    viewModel.connectionState.update(ConnectionState.InProgress)
    val session = viewModel.userSessionUseCase.login(email, password).getOrNull() as? PmcSession
    val token = session?.token
    // A failed profile fetch counts as a failed login, as a missing session or token does.
    val profile = token?.let { runCatching { viewModel.userSessionUseCase.fetchWith(it) }.getOrNull() }
    if (session == null || profile == null) {
        viewModel.connectionState.update(ConnectionState.Error("invalid credentials"))
        return
    }
    val success = ConnectionState.Success(session, profile.accessToken, profile.attribute("Email"))
    // The view model hears of the success before connectionState shows it.
    viewModel.onLoginSuccess(success)
    viewModel.connectionState.update(success)
}
