/*
 * Asks the repository for a password reset with an action token and posts the result on the view
 * model's connection state. InProgress is posted first, then RequestUserAction wrapping the
 * returned action. Error is posted if the call fails, returns no data or returns no action.
 */
package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState

suspend fun resetPassword(viewModel: EmailConnectorViewModel, actionToken: String) {
    viewModel.connectionState.update(ConnectionState.InProgress)
    val signupService = viewModel.signupService
    // The signup service goes in as its toString(), or as null when it is absent.
    val result = viewModel.repository.requestPasswordReset(actionToken, signupService?.toString())
    // Any failure or missing action ends in the error state
    val state: ConnectionState = if (result.exceptionOrNull() == null) {
        val data = result.getOrThrow().data
        if (data != null) {
            val action = data.action
            if (action != null) {
                ConnectionState.RequestUserAction(PasswordResetAction(action))
            } else {
                ConnectionState.Error()
            }
        } else {
            ConnectionState.Error()
        }
    } else {
        ConnectionState.Error()
    }
    viewModel.connectionState.update(state)
}
