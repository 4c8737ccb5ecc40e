/*
 * Config source holding one string payload, with data-class equality on it.
 */
package unnamed

data class Content(val content: String) : AdConfigSource()
