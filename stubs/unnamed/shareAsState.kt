// Stands in for the shrunk kotlinx.coroutines facade's shareIn as the subscription code calls it:
// shared eagerly in the scope, the latest value replayed to each collector.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

fun <T> shareAsState(flow: Flow<T>, scope: CoroutineScope): SharedFlow<T> = flow.shareIn(scope, SharingStarted.Eagerly, 1)
