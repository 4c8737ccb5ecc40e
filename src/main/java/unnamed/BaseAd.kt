package unnamed

/**
 * The state every banner ad keeps: its [state] flow, the load timing and flags, and the hooks a
 * network's loader fills in.
 */
abstract class BaseAd : AdController, Ad2 {
    val state = AdStateFlow()
    var loadStartTime = 0L
    var loadCompleted = false
    var finished = false
    /** Loads made before the current one: 0 for the first load. */
    var refreshCount = 0
    private var loadEndTime = 0L
    private var shownOnScreen = true

    val isLoading: Boolean get() = state.value == LoadingState
    val isLoaded: Boolean get() = state.value is LoadedState

    fun logPrefix(): String = "${javaClass.simpleName}@${hashCode()}"

    /**
     * A loaded ad is served for an hour, as the ad networks allow.
     */
    fun isExpired(): Boolean = System.currentTimeMillis() - loadEndTime > EXPIRY_MILLIS

    fun load() {
        if (loadStartTime != 0L) refreshCount++
        loadStartTime = System.currentTimeMillis()
        loadCompleted = false
        finished = false
        state.post(LoadingState)
        loadInternal2()
    }

    fun onLoadFinished() {
        loadEndTime = System.currentTimeMillis()
    }

    open fun onImpression() {
    }

    fun onAttached() {
        onVisibilityChanged(true)
    }

    fun onDetached() {
        onVisibilityChanged(false)
    }

    /**
     * Pauses the ad while its banner is off screen, and resumes it when it comes back.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (visible == shownOnScreen) return
        shownOnScreen = visible
        if (visible) resumeInternal2() else pauseInternal2()
    }

    override fun release() {
        destroyInternal2()
    }

    protected abstract fun loadInternal2()

    protected open fun destroyInternal2() {
    }

    protected open fun pauseInternal2() {
    }

    protected open fun resumeInternal2() {
    }

    private companion object {
        const val EXPIRY_MILLIS = 60 * 60 * 1000L
    }
}
