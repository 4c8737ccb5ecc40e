/*
 * Aliases TokenProvider, so both names denote the same interface.
 */
package unnamed

typealias SubscriptionTokenProvider = TokenProvider
