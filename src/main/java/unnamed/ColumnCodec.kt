/*
 * Lets the value adapter also be named a column codec.
 */
package unnamed

typealias ColumnCodec = ValueAdapter
