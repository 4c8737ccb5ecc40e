package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** A read-only view of [state]; [mask] is the default-arguments mask of the shrunk call. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class BackStack<T>(state: StateFlow<T>, mask: Int) : StateFlow<T> by state
