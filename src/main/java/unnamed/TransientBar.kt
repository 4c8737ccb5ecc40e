package unnamed

typealias TransientBar = ActivityHost

/** Dismisses the bar reporting [event] to its callbacks. */
fun TransientBar.dismiss(event: Int) = dispatchDismiss(event)
