package unnamed

/** Settings of the news lists. */
interface NewsSetup
