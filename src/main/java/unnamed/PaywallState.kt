/*
 * Implements ContentConverter without declaring any members of its own.
 */
package unnamed

class PaywallState : ContentConverter
