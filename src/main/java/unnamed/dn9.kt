package unnamed

/** A connector's profile sync is running (see [delayedAction]). */
class dn9 private constructor() {
    companion object {
        @JvmField
        val d = dn9()
    }
}
