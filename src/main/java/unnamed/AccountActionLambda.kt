package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the signed-in user again, as the stepped form's last step does on back. */
class AccountActionLambda(
    private val viewModel: EmailConnectorViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userSessionUseCase.syncUser()
    }
}
