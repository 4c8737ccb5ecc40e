/*
 * Suspending wrapper that forwards each refresh call to the injected Refresher.
 */
package unnamed

class RefreshCoroutine(
    private val refresher: Refresher
) {
    suspend fun refresh() {
        refresher.refresh()
    }
}
