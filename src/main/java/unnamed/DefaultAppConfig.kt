package unnamed

/** The article pages' settings: the site address their HTML is loaded under, and how many were shown. */
class DefaultAppConfig(val baseUrl: String) {
    var contentsShown = 0
        private set

    fun notifyContentShown() {
        contentsShown++
    }
}
