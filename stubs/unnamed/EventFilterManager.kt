// Stands in for the Facebook SDK's EventDeactivationManager (deprecated events).
// Its rules come from the app's fetched settings, which this build never has
// (com.facebook.internal.a0.h).
package unnamed

class EventFilterManager {
    /** Loads the rules from the app's fetched settings, of which this build has none. */
    fun initialize() {
    }

    companion object {
        @JvmField
        val INSTANCE = EventFilterManager()

        @JvmField
        var enabled = false
    }
}
