/*
 * Base of each analytics service: subclasses switch sending on and off and deliver events and
 * screen views, while debug lines and hit properties go through AnalyticsManager.
 */
package unnamed

import android.content.Context

/**
 * One analytics service. It sends only once enabled, which may wait on the consents in
 * [requiredConsents].
 */
abstract class AnalyticsProvider(val requiredConsents: Array<ConsentSubject>) {

    class State {
        /**
         * Volatile, so a change to enabled made on one thread is seen by senders running on
         * another.
         */
        @Volatile
        var enabled = false
    }

    val state = State()

    abstract fun enable()

    abstract fun disable()

    abstract fun sendEvent(
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
        value: String?,
        pageContext: PageContext?,
        extraProperties: List<AnalyticsProperty>?
    )

    abstract fun sendScreenView(ctx: PageContext, extraProperties: List<AnalyticsProperty>?)

    protected fun logDebug(message: String) = AnalyticsManager.logDebug(message)

    /**
     * Prefixes the message with the provider's toString, so lines from several providers can be
     * told apart.
     */
    protected fun debug(message: String) = AnalyticsManager.logDebug("$this: $message")

    protected fun buildProperties(context: Context?, extraProperties: List<AnalyticsProperty>?) =
        AnalyticsManager.buildProperties(context, extraProperties)
}
