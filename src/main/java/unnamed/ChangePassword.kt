package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState

/** Replaces the account's password (see [EmailAccountRepository.changePassword]); a refusal is shown with the API's reason. */
suspend fun changePassword(viewModel: EmailConnectorViewModel, currentPassword: String, newPassword: String) {
    viewModel.connectionState.update(ConnectionState.InProgress)
    val result = viewModel.repository.changePassword(currentPassword, newPassword)
    viewModel.connectionState.update(
        if (result.isSuccess) ConnectionState.RequestUserAction(RequestUserAction.DEFAULT)
        else ConnectionState.Error(result.exceptionOrNull()?.message)
    )
}
