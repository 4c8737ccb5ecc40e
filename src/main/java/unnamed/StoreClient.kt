/*
 * Declares no members; StoreRestorer, StoreStatusReader and SubscriptionChecker each take one.
 */
package unnamed

interface StoreClient
