// Stands in for PubMatic OpenWrap's shared SDK context (obfuscated).
package unnamed

class AppContext private constructor() {
    var networkHelper: PobAppInfo? = null

    companion object {
        private val instance = AppContext()

        @JvmStatic
        fun getInstance(): AppContext = instance
    }
}
