package unnamed

/** The two arguments of a query, bound at positions 0 and 1 by DispatchingCallback (kinds 15 to 17). */
class PairedArgumentsQuery(val firstArgument: String?, val secondArgument: String?)
