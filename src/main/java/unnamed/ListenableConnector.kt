package unnamed

/** A connector whose state others follow (the e-mail connector). */
interface ListenableConnector
