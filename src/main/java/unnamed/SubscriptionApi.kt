/*
 * A single suspend call that returns a subscription id, which may be null.
 */
package unnamed

fun interface SubscriptionApi {
    suspend fun getSubscriptionId(): String?
}
