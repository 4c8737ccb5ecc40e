package unnamed

/** A screen that releases what it holds weakly ([WeakReleasable]) on a new intent and when destroyed. */
interface ReleasableHost
