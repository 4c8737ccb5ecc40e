/*
 * Database work runs on the IO dispatcher, whose pool lets blocking calls proceed without starving
 * other coroutines.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DbDispatchers {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
