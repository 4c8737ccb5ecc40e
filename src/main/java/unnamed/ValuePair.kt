/*
 * A pair of two nullable values of any type.
 */
package unnamed

typealias ValuePair = Pair<Any?, Any?>
