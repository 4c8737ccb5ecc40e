// Stands in for WorkManager's main-thread executor: posts each task to the holder's Handler.
package unnamed

import android.os.Handler
import java.util.concurrent.Executor

class d5b(private val holder: MultiTypeHolder, @Suppress("UNUSED_PARAMETER") kind: Int) : Executor {
    override fun execute(command: Runnable) {
        (holder.secondary as Handler).post(command)
    }
}
