/*
 * Contract for one suspending refresh; RefreshSubscriptionState implements it for purchases.
 */
package unnamed

interface Refresher {
    suspend fun refresh()
}
