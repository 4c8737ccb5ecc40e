/*
 * Data holder whose payment subscriptions may be null.
 */
package unnamed

data class User(
    val paymentSubscriptions: PaymentSubscriptions?,
)
