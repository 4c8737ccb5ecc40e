/*
 * A Kotlin Lazy of any value type, under another name.
 */
package unnamed

typealias ValueSource = Lazy<*>
