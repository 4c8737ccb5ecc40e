package unnamed

interface EventSource {
    /** The backend the app talks to: "production", "staging" or "development". */
    val environment: String
}
