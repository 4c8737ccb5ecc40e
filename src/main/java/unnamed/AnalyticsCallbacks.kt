package unnamed

object AnalyticsCallbacks {
    /** Runs the builder's callback, if one was set. */
    fun handle(callback: (() -> Unit)?) {
        callback?.invoke()
    }
}
