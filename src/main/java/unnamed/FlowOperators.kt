package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object FlowOperators {
    /** The values of [flow] that differ from the one before, as live data collected while observed. */
    fun <T> distinctUntilChanged(flow: Flow<T>): LiveData<T> = flow.distinctUntilChanged().asLiveData()
}
