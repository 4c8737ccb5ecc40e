// Stands in for WorkManager's SerialExecutor: runs the tasks one after another on the given executor.
package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

class f19(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(Runnable {
            try {
                command.run()
            } finally {
                next()
            }
        })
        if (active == null) next()
    }

    @Synchronized
    private fun next() {
        active = tasks.poll()
        active?.let(executor::execute)
    }
}
