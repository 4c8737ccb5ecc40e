package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Library copy name for the background scheduler the analytics streams run on. */
object wu8 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
