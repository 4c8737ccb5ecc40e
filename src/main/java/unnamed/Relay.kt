package unnamed

/** Holds the latest providers list given to it. */
class Relay {
    @Volatile
    var value: Any? = null
        private set

    fun accept(value: Any) {
        this.value = value
    }
}
