// Stands in for PubMatic OpenWrap's shared SDK context (obfuscated).
package unnamed

class AppContext private constructor() {
    companion object {
        private val instance = AppContext()

        @JvmStatic
        fun getInstance(): AppContext = instance
    }
}
