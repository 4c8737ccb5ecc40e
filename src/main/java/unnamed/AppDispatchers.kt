package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers of the app's data work. */
class AppDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
}
