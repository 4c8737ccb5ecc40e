package unnamed

import android.content.SharedPreferences

/** Reads the chosen backend from [log]; "production" until another one is stored there. */
class EventSourceImpl(private val log: SharedPreferences) : EventSource, DataSource {
    override val environment: String
        get() = log.getString("environment", null) ?: "production"
}
