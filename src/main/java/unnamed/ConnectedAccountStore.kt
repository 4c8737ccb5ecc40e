package unnamed

/** The account that the connect SDK's connectors signed in, and its tokens by provider. */
class ConnectedAccountStore(private val repository: SubscriptionStore) {
    /** The account of the connectors' account API client, signed in or not. */
    fun currentAccount(): ConnectedAccount? = ConnectedAccount(repository.apiClient)

    /** The session's token when [provider] opened it, else null. */
    fun fetchToken(provider: String): String? = repository.fetchToken(provider)

    fun hasStoredToken(provider: String): Boolean = fetchToken(provider) != null
}
