package unnamed

/**
 * A marker interface with no members, handed to PurchaseVerifier.
 */
interface PurchaseHistory
