package unnamed

/** The analytics SDK instance the manager reports to, when one is attached. */
interface LogScope
