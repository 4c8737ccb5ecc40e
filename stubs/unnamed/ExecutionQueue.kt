// Stands in for the audience-counter SDK's (net.elnovel.sdk) queue: runs its operations one at a
// time, in order, on one background thread.
package unnamed

import java.util.concurrent.Executors

class ExecutionQueue {

    private val executor = Executors.newSingleThreadExecutor()

    fun runAsync(operation: QueueOperation) {
        executor.execute { operation.run() }
    }
}
