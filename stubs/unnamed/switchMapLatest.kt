// Stands in for the shrunk kotlinx.coroutines facade's flatMapLatest (arguments swapped).
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> switchMapLatest(transform: suspend (T) -> Flow<R>, flow: Flow<T>): Flow<R> = flow.flatMapLatest(transform)
