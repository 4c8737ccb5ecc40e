/*
 * A newsletter on offer and whether the user receives it.
 */
package unnamed

data class Newsletter(val id: String, val title: String?, val subscribed: Boolean)
