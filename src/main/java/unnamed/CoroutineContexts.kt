package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class CoroutineContexts {
    var mutableContext: CoroutineContext? = null
    val ioContext: CoroutineContext = Dispatchers.IO

    init {
        // The main dispatcher is loaded here but not kept.
        Dispatchers.Main
    }

    /**
     * Parallelism 1 runs database work one task at a time on the shared dispatcher's threads.
     */
    val dbContext: CoroutineContext = DbDispatchers.dispatcher.limitedParallelism(1)
}
