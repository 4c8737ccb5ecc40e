package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState

/** Asks the account API to sign [email] up; it answers by sending a link to that address. */
suspend fun signupWithEmail(viewModel: EmailConnectorViewModel, email: String) {
    viewModel.connectionState.update(ConnectionState.InProgress)
    val result = viewModel.repository.signUp(email, "", viewModel.signupService?.toString())
    viewModel.connectionState.update(
        when {
            result.isFailure -> ConnectionState.Error(result.exceptionOrNull()?.message)
            result.getOrThrow().actionRequest == null -> ConnectionState.Error()
            else -> ConnectionState.RequestUserAction(RequestUserAction.DEFAULT)
        }
    )
}
