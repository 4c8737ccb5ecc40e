// Stands in for kotlinx.coroutines' ReadonlyStateFlow (private to the library), the read-only view
// of a mutable state flow that asStateFlow builds.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

fun <T> CoroutineScopeHolder(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
