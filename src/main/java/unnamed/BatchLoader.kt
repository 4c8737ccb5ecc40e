/*
 * Runs the loader at index and, in finally, decrements the shared counter so whichever call
 * finishes last completes the Completion with null, even after a failure.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

suspend fun loadBatchItem(
    loaders: Array<ItemStore>,
    index: Int,
    remaining: AtomicInteger,
    completion: Completion
) {
    try {
        val loader = loaders[index]
        val args = LoaderArgs(index, 2, completion)
        loader.collect(args)
    } finally {
        // The last loader to finish closes the completion.
        if (remaining.decrementAndGet() == 0) {
            completion.complete(null)
        }
    }
}
