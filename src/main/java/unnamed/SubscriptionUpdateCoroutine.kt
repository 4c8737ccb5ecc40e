package unnamed

import com.telsanex.avengers.subscription.ui.SubscriptionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Follows the purchase outcomes for the subscription screen until its job is cancelled. */
class SubscriptionUpdateCoroutine(
    private val model: SubscriptionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SubscriptionsCollector(model).collect()
}
