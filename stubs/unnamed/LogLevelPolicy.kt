// Stands in for Smart AdServer core SDK's log-level policy: which levels its logger writes.
package unnamed

fun interface LogLevelPolicy {
    fun isEnabled(level: Int): Boolean

    companion object {
        @JvmStatic
        fun defaultPolicy(): LogLevelPolicy = LogLevelPolicy { level -> level >= 1 }
    }
}
