/*
 * A read-only list of any values, nulls included.
 */
package unnamed

typealias GridItems = List<Any?>
