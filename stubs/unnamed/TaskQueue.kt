// Stands in for the Open Measurement SDK's task queue (not served): runs the enqueued publish tasks
// one after another on a background thread.
package unnamed

import java.util.concurrent.Executors

class TaskQueue {
    private val executor = Executors.newSingleThreadExecutor()

    fun enqueue(task: Runnable) {
        executor.execute(task)
    }
}
