package unnamed

/** A connector's profile sync ended with [value] (see [delayedAction]). */
class hn9(val value: Any?)
