/*
 * The single, stateless EntitlementState, with the equality and toString of a data object.
 */
package unnamed

data object DefaultEntitlementState : EntitlementState
