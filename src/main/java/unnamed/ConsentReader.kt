package unnamed

/**
 * Where the user's consent is read from.
 */
interface ConsentReader
