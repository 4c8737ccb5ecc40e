package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * For each session state: with a session, the user's subscription state is refreshed; without
 * one, it is cleared. Then the flow says whether the user is signed in with a token.
 */
fun SubscriptionStateBlock(controller: SubscriptionController): suspend (PmcSession?) -> Flow<Boolean> = { session ->
    flow {
        if (session != null) controller.refreshSubscriptionState.refresh() else controller.clearSubscriptionState.clear()
        emit(controller.hasSubscription())
    }
}
