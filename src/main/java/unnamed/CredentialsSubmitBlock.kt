package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Signs in with the e-mail and password typed on the form; a missing one is sent empty. */
class CredentialsSubmitBlock(
    private val viewModel: EmailConnectorViewModel,
    private val email: String?,
    private val password: String?,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loginWithPassword(viewModel, email.orEmpty(), password.orEmpty())
    }
}
