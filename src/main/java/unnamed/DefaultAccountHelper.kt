package unnamed

/** The account helper over the connect SDK's manager, built on first use by [connectManagerSource]. */
class DefaultAccountHelper(private val connectManagerSource: () -> Any?) : AccountHelper {
    val connectManager: Any? get() = connectManagerSource()

    override var subscriptionOrigin: DefaultSettings2? = null
}
