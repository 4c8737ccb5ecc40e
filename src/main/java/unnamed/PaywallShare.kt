/*
 * Keeps a ShareHelper given at construction and declares nothing else.
 */
package unnamed

class PaywallShare(private val shareHelper: ShareHelper)
