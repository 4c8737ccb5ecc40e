package unnamed

/** The screen that opens the contact form for a chosen subject. */
interface ContactFormListener
