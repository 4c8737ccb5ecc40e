// Stands in for the Facebook SDK's EventDeactivationManager (deprecated events) under the name
// TaskDispatcher2 calls: the first commit's copy of it is DeprecatedEventFilter.
package unnamed

class EventFilterManager {
    /** Loads the deprecated events from the app's fetched settings. */
    fun initialize() = DeprecatedEventFilter.loadDeprecatedEvents()

    companion object {
        @JvmField
        val INSTANCE = EventFilterManager()

        var enabled: Boolean
            get() = DeprecatedEventFilter.enabled
            set(value) {
                DeprecatedEventFilter.enabled = value
            }
    }
}
