package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of the consent reader's items (kind 2): logs each consent record as it changes.
 * The target is unused by that kind.
 */
class CollectBlock(private val kind: Int, target: Any?) : FlowCollector<Consent?> {
    override suspend fun emit(value: Consent?) {
        if (kind == 2) AdsLog.d("consent items changed: state=${value?.state}")
    }
}
