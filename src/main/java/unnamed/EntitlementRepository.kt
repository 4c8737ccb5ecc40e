/*
 * Maps entitlement strings to Entitlement values, republishes entitlement states through a
 * replaying shared flow, and looks up a subscription id only when the latest state grants the
 * requested entitlement.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class EntitlementRepository(private val subscriptionApi: SubscriptionApi) {

    /**
     * replay = 1 keeps the most recent state, so later readers such as fetchSubscriptionId still
     * see it.
     */
    private val sharedFlow = MutableSharedFlow<EntitlementState>(replay = 1)

    private val stateFlow = k37.D(b38(sharedFlow))

    suspend fun forwardState(
        collector: FlowCollector<EntitlementState>,
        state: EntitlementState
    ) {
        state.toString()
        AppLog.debug()
        // The caller's collector gets the state before it is stored in the shared flow.
        collector.emit(state)
        sharedFlow.emit(state)
    }

    fun parseEntitlements(list: List<String>): ArrayList<Entitlement> {
        val entitlements = ArrayList<Entitlement>()
        // Unknown strings are logged and skipped; repeats are kept, so ["no-ads", "no-ads", "x"]
        // yields two NO_ADS entries and one warning.
        list.forEach {
            when (it) {
                "no-ads" -> {
                    entitlements.add(Entitlement.NO_ADS)
                }

                "paid-web-magazine" -> {
                    entitlements.add(Entitlement.PAID_MAGAZINE_CONTENT)
                }

                "paid-web-content" -> {
                    entitlements.add(Entitlement.PAID_CONTENT)
                }

                else -> {
                    AppLog.warn(it)
                }
            }
        }
        return entitlements
    }

    suspend fun fetchSubscriptionId(entitlement: Entitlement): String? {

        val state = (k37.P(stateFlow) as EntitlementState?) ?: DefaultEntitlementState


        if (state !is EntitledState || !state.entitlements.contains(entitlement)) {
            return null
        }

        // Any failure from the API call comes back as null rather than being thrown.
        return runCatching { subscriptionApi.getSubscriptionId() }.getOrNull()
    }
}
