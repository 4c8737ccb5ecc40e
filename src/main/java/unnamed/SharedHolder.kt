/*
 * Declares an empty singleton object carrying no members or state.
 */
package unnamed

object SharedHolder
