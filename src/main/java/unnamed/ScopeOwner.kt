package unnamed

import kotlin.coroutines.CoroutineContext

/** What owns a coroutine scope: the [parent] context its scope runs in. */
interface ScopeOwner {
    val parent: CoroutineContext
}
