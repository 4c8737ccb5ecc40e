// Stands in for the Facebook SDK's RestrictiveDataManager (restricted event parameters).
// Its rules come from the app's fetched settings, which this build never has
// (com.facebook.internal.a0.h).
package unnamed

class ModelManager {
    /** Loads the rules from the app's fetched settings, of which this build has none. */
    fun initialize() {
    }

    companion object {
        @JvmField
        val INSTANCE = ModelManager()

        @JvmField
        var enabled = false
    }
}
