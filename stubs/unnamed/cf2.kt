// Stands in for an obfuscated kotlinx.coroutines holder of the shared dispatchers; b is the IO one.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object cf2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
