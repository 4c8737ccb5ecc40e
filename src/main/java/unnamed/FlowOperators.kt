package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

object FlowOperators {
    /** The values of [flow] that differ from the one before, as live data collected while observed. */
    fun <T> distinctUntilChanged(flow: Flow<T>): LiveData<T> = flow.distinctUntilChanged().asLiveData()

    /** The values of [flow] as successes, and its failure as a last failed result. */
    fun <T> adaptResult(flow: Flow<T>): Flow<Result<T>> = flow.map { Result.success(it) }.catch { emit(Result.failure(it)) }

    /** [flow] collected on [dispatcher]. */
    fun <T> onDispatcher(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)
}
