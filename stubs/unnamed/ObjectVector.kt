// Stands in for Compose runtime's MutableVector (its constructor is internal there) as
// ReferenceCache builds it: a buffer over the given backing array.
package unnamed

class ObjectVector<T>(content: Array<T?>)
