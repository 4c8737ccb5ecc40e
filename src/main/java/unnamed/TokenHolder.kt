package unnamed

/** A session token as the account API hands it out. */
interface TokenHolder
