package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** Flows seen as LiveData, as the screens observe them. */
object AnalyticsDebugLog {
    fun toNewsFlow(flow: Flow<PagingData>): PagedNewsFlow = flow.asLiveData()

    fun <T> asObservable(flow: Flow<T>): LiveData<T> = flow.asLiveData()
}
