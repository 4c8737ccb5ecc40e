/*
 * Holds an optional HTML string and optional scripts string together.
 */
package unnamed

data class Default(val html: String?, val scripts: String?)
