package unnamed

/** A connect SDK connector whose provider's session may be open. */
interface ProviderConnector {
    fun isConnected(): Boolean
}
