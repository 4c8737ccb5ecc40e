package unnamed

enum class ConsentState {
    UNKNOWN
}
