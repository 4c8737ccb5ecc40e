package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the account API to mail [email] a link to set a new password. An address with no account
 * ends in the error state, as a failed call does.
 */
class EmailSubmitBlock(
    private val viewModel: EmailConnectorViewModel,
    private val email: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.connectionState.update(ConnectionState.InProgress)
        val sent = viewModel.repository.sendPasswordReset(email)
        viewModel.connectionState.update(
            if (sent.getOrNull() == true) ConnectionState.RequestUserAction(RequestUserAction.DEFAULT)
            else ConnectionState.Error(sent.exceptionOrNull()?.message)
        )
    }
}
