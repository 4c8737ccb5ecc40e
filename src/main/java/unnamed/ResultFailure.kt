package unnamed

/** A call that failed with [error]. */
class ResultFailure(val error: Exception)
