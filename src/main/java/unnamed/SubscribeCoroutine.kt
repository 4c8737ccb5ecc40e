/*
 * Runs as a suspend lambda that first restarts the view model's subscription update job and then
 * starts a purchase when productId is present. Its captured arguments are copied by create into
 * each new instance, and invoke runs invokeSuspend once.
 */
package unnamed

import com.telsanex.avengers.subscription.ui.SubscriptionActivity
import com.telsanex.avengers.subscription.ui.SubscriptionsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubscribeCoroutine(
    val activity: SubscriptionActivity,
    val productId: String?,
    val couponCode: String?,
    val referrer: String?,
    val source: String?,
    completion: Continuation<Any?>?
) :
    lv9(2, completion), Function2<Any?, Any?, Any?> {

  override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
    return SubscribeCoroutine(activity, productId, couponCode, referrer, source, completion)
  }

  override fun invoke(scope: Any?, completion: Any?): Any? {
    // Builds a fresh instance for this call instead of reusing this one.
    return (create(scope as CoroutineScope, completion as Continuation<Any?>) as SubscribeCoroutine).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    ce8.b(result)
    val subscriptionsViewModel = activity.subscriptionsViewModel.value as SubscriptionsViewModel
    // Cancel the running job before launching a new one.
    subscriptionsViewModel.subscriptionUpdateJob?.a(null)
    // The new job is stored so that the next run can cancel it.
    subscriptionsViewModel.subscriptionUpdateJob = k37.o0(
        mt1.M(subscriptionsViewModel), null, null, SubscriptionUpdateCoroutine(subscriptionsViewModel, null), 3
    )
    val purchaseManager = subscriptionsViewModel.purchaseManager
    // A null productId skips the purchase and calls j3a.a.h() instead.
    if (productId != null) {
      k37.o0(
          mt1.D(aq7.i), null, null,
          PurchaseCoroutine(purchaseManager, activity, productId, couponCode, null, source, referrer, null), 3
      )
    } else {
      j3a.a.h()
    }
    // Finishes without suspending and returns Unit.
    return Unit
  }
}
