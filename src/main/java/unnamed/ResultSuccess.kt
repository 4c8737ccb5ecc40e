package unnamed

/** A call's answer. */
class ResultSuccess(val value: Any?)
