/*
 * Holds a private index that is given at construction.
 */
package unnamed

class IndexedFormatter(private val index: Int)
