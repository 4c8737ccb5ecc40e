package unnamed

/** The account API's newsletter calls. */
interface NewsletterOperations
