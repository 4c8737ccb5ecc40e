package unnamed

/**
 * An [AdViewListener] that is also told once the view is ready to show.
 */
interface AdReadyCallback {
    fun notifyReady()
}
