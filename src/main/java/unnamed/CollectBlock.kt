package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of the consent reader's items (kind 2): each consent record, the first one too,
 * goes to the ads' [InitTrigger] (the target), which updates whether ads are served.
 */
class CollectBlock(private val kind: Int, private val target: Any?) : FlowCollector<Consent?> {
    override suspend fun emit(value: Consent?) {
        if (kind == 2) {
            AdsLog.d("consent items changed: state=${value?.state}")
            (target as InitTrigger).onInitialised()
        }
    }
}
