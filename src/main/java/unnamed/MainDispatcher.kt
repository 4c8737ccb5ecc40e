package unnamed

/** The e-mail connector, as the e-mail login screen's click reaches it. */
typealias MainDispatcher = EmailConnector
