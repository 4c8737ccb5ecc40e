/*
 * Lets code refer to Okio's Path type as FilePath.
 */
package unnamed

typealias FilePath = okio.Path
