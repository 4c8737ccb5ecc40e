// Stands in for Compose runtime's IdentityArraySet (internal there, gone from the served 1.7.0) as
// ArrayIterator reads it (kind 1): the first size items of its backing array.
package unnamed

class IdentityArraySet<T : Any>(val array: Array<Any?>, val size: Int)
