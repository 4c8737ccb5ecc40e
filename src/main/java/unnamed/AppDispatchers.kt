package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers of the app's data work; database writes run one at a time on [dbContext]. */
class AppDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
    val ioContext: CoroutineContext = Dispatchers.IO
    val dbContext: CoroutineContext = Dispatchers.IO.limitedParallelism(1)

    companion object {
        /** Where background work that outlives a screen runs. */
        val worker: CoroutineContext = Dispatchers.Default
    }
}
