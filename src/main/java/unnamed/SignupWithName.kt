package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState

/**
 * The stepped form's sign-up: creates the account of [email] under [name]; the account API answers
 * by mailing a link, which the connect screen asks the user to open.
 */
suspend fun signupWithName(viewModel: EmailConnectorViewModel, email: String, name: String) {
    viewModel.connectionState.update(ConnectionState.InProgress)
    val result = ServiceRegistry.authRepository.signupCoroutine(email, name, viewModel.signupService)
    viewModel.connectionState.update(
        when {
            result.isFailure -> ConnectionState.Error(result.exceptionOrNull()?.message)
            (result.getOrNull() as SignupRequest.Data?)?.actionRequest == null -> ConnectionState.Error()
            else -> ConnectionState.RequestUserAction(RequestUserAction.DEFAULT)
        }
    )
}
