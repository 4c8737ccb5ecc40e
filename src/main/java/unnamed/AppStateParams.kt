package unnamed

/** Parameters that describe the app's current state, such as the last screen shown. */
class AppStateParams private constructor() {
    private val params = mutableMapOf<String, String>()

    fun setParam(key: String, value: String) {
        synchronized(params) { params[key] = value }
    }

    companion object {
        private val instance = AppStateParams()

        @JvmStatic
        fun instance() = instance
    }
}
