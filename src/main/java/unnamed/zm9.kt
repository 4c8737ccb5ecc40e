package unnamed

/** A connector's profile sync failed (see [delayedAction]). */
class zm9
