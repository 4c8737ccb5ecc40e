package unnamed

import com.telsanex.avengers.subscription.ui.SubscriptionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After a purchase, reads the user's rights again so that the subscription applies, then says so. */
class SubscriptionRefreshTask(
    private val model: SubscriptionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.refreshSubscriptionState.refresh()
        model.uiState.postValue(SubscriptionUiState.SUBSCRIBED)
    }
}
