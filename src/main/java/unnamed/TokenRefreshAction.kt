/*
 * Fetches key through the network API, then calls i3a.d on any failure or i3a.a on success.
 */
package unnamed

class TokenRefreshAction(
    private val service: TokenService,
    private val key: String
) {
    suspend operator fun invoke() {
        runCatching { service.networkApi.fetchUrl(key) }
            .onFailure {
                i3a.d()
            }
            .onSuccess {
                i3a.a()
            }
    }
}
