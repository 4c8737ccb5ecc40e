package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The latest [AdViewState] of an ad; a collector gets the current one, then each change.
 */
class AdStateFlow {
    private val flow = MutableStateFlow<AdViewState?>(null)

    val value: AdViewState? get() = flow.value

    fun post(state: AdViewState) {
        flow.value = state
    }

    suspend fun collect(collector: FlowCollector<AdViewState>) {
        flow.filterNotNull().collect(collector)
    }
}
