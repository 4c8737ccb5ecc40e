package unnamed

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Drops the result of the task it follows. */
class TaskContinuation(@Suppress("UNUSED_PARAMETER") kind: Int) : SuccessContinuation<Void, Void> {

    override fun then(result: Void?): Task<Void> = Tasks.forResult(null)
}
