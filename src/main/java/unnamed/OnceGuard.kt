package unnamed

import kotlinx.coroutines.Job

/** The running event subscriptions of the analytics manager, cancelled together. */
class OnceGuard(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val jobs = mutableListOf<Job>()

    fun add(job: Job) {
        synchronized(jobs) { jobs.add(job) }
    }

    fun clear() {
        synchronized(jobs) {
            jobs.forEach { it.cancel() }
            jobs.clear()
        }
    }
}
