/*
 * Suspends while collecting the view model's subscription updates, passing each outcome to a
 * SubscriptionStateCollector built with the model and null.
 */
package unnamed

import com.telsanex.avengers.subscription.ui.SubscriptionsViewModel

class SubscriptionsCollector(
    private val model: SubscriptionsViewModel,
) {
    suspend fun collect() {
        model.subscriptionSource.updates
            .collect(
                @Suppress("UNCHECKED_CAST")
                (SubscriptionStateCollector(model, null) as suspend (SubscriptionOutcome) -> Unit)
            )
    }
}
