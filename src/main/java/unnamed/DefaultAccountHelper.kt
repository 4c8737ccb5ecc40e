package unnamed

/** The account helper over the connect SDK's manager. */
class DefaultAccountHelper : AccountHelper {
    val connectManager: TorviToManager get() = ConnectSdk.manager()

    override var subscriptionOrigin: DefaultSettings2? = null
}
