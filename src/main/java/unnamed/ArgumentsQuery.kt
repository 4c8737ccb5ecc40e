package unnamed

/**
 * The argument of a one-parameter query, bound by DispatchingCallback: one string (kinds 19, 22,
 * 23), or a collection of strings that fills an IN list from position 0 (kinds 18, 20, 26).
 */
class ArgumentsQuery(val value: Any?)
