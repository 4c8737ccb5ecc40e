// Stands in for the Smart core SDK's remote log levels (not served).
package unnamed

enum class EventSeverity {
    DEBUG, INFO, WARNING, ERROR;

    companion object {
        /** Matches the level's name whatever its case; null for an unknown name. */
        @JvmStatic
        fun fromName(name: String): EventSeverity? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
