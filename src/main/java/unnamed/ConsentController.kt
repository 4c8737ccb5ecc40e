package unnamed

/** The consent the CMP keeps, as the consent continuation names it. */
typealias ConsentController = ConsentManager
