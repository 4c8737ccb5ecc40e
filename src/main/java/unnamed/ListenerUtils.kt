/*
 * Sends each analytics value to the enabled providers it is paired with: screen views through
 * sendScreenView, event hits through sendEvent; values of other types are dropped.
 */
package unnamed

/**
 * Hands each analytics value, paired with the providers it goes to, to those providers.
 */
object ListenerUtils {
    fun onEvent(pair: Any) = onTrack(pair)

    fun onSession(pair: Any) = onNotification(pair)

    fun onNotification(pair: Any) {
        // The argument must be a Pair whose second part is a List, or the casts throw.
        val (value, providers) = pair as Pair<*, *>
        val screenView = value as? ScreenViewCoroutine ?: return
        enabled(providers).forEach { it.sendScreenView(screenView.pageContext, null) }
    }

    fun onTrack(pair: Any) {
        val (value, providers) = pair as Pair<*, *>
        val hit = value as? EventHit ?: return
        enabled(providers).forEach {
            it.sendEvent(hit.category, hit.action, hit.label, hit.value, hit.pageContext, hit.properties)
        }
    }

    /**
     * Entries that are not AnalyticsProvider are skipped, and disabled providers are filtered out.
     */
    private fun enabled(providers: Any?) =
        (providers as List<*>).filterIsInstance<AnalyticsProvider>().filter { it.state.enabled }
}

fun Throwable.sendError() = AnalyticsManager.logError("analytics stream failed", this)
