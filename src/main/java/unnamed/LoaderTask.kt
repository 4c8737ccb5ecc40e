package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A loader's background task, run by [BackgroundCallable] kind 0: [cancelled] is set once the
 * task has started, [interrupted] once it failed or was cancelled; [deliverResult] hands the
 * result back to whoever started the task.
 */
class LoaderTask(val loader: Loader, private val onResult: (Any?) -> Unit) {

    fun interface Loader {
        fun onLoadInBackground(): Any?
    }

    val cancelled = AtomicBoolean()
    val interrupted = AtomicBoolean()

    fun deliverResult(result: Any?) = onResult(result)
}
