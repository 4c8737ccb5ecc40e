package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Buys a subscription product through Play billing. The coupon, source and referrer are the
 * paywall's; Play's purchase sheet takes none of them.
 */
class PurchaseCoroutine(
    private val manager: BillingRepository,
    private val activity: Activity,
    private val productId: String,
    @Suppress("UNUSED_PARAMETER") couponCode: String?,
    @Suppress("UNUSED_PARAMETER") offer: String?,
    @Suppress("UNUSED_PARAMETER") source: String?,
    @Suppress("UNUSED_PARAMETER") referrer: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.purchase(activity, productId)
}
