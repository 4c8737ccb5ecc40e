/*
 * Three UI states; SubscriptionRefreshTask posts SUBSCRIBED once rights are read again.
 */
package unnamed

enum class SubscriptionUiState {
    REFRESH_SUBSCRIPTION,
    SUBSCRIBED,
    ERROR,
}
