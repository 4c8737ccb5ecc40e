package unnamed

/**
 * Hears how loading an ad went.
 */
interface LoadCallback {
    fun onLoaded()

    fun onLoadFailed(message: String)

    /** The ad shown for this request has closed. */
    fun onClosed() {}
}
