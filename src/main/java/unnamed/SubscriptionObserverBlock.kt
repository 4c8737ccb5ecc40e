package unnamed

import kotlinx.coroutines.CoroutineScope

/** Keeps [SubscriptionController.scope] at what [SubscriptionController.observeSubscription] says. */
fun SubscriptionObserverBlock(controller: SubscriptionController): suspend CoroutineScope.() -> Unit = {
    controller.observeSubscription().collect { controller.scope.value = it }
}
