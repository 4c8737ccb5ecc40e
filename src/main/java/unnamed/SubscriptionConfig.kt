/*
 * Declares no members; SubscriptionChecker takes one alongside its other dependencies.
 */
package unnamed

interface SubscriptionConfig
