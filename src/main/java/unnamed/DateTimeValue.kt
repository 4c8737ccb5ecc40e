package unnamed

/** A GraphQL DateTime scalar as the server sends it. */
data class DateTimeValue(val value: String?)
