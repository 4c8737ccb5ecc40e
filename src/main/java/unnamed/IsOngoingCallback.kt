package unnamed

/**
 * Hears how a full-screen ad's showing goes.
 */
interface IsOngoingCallback {
    fun onFailed(message: String)

    fun onShown()

    fun onDismissed()

    fun onRewarded()
}
