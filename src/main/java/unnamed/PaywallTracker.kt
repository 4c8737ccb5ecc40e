/*
 * An empty class that declares no fields or methods.
 */
package unnamed

class PaywallTracker
