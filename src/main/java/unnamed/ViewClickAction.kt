package unnamed

/** The tabbed home's subscribe button is kind 6 of the app's merged click listener. */
typealias ViewClickAction = ClickHandler
