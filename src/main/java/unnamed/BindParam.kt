package unnamed

/** One variable of a query sent to the account API. */
class BindParam(val name: String, val value: Any?)
