/*
 * The entitlement state of a user who holds the listed entitlements.
 */
package unnamed

data class EntitledState(val entitlements: List<Entitlement>) : EntitlementState
