package unnamed

/** The last values of the user's actions, by key, for the reports that read them. */
object UserActionStore {
    private val values = mutableMapOf<String, String>()

    fun put(key: String, value: String) {
        synchronized(values) { values[key] = value }
    }
}
