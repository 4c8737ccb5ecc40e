/*
 * Owns a single-thread executor wrapped as a coroutine dispatcher and shuts it down on the first
 * close; later calls to close do nothing.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

class CloseableExecutor : Closeable {
  private var closed = false
  private val executor = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  override fun close() {
    if (!closed) {
      executor.close()
      closed = true
    }
  }
}
