package unnamed

/**
 * The companion objects of the GraphQL schema types, merged by R8 into one class: [kind] tells
 * which type's companion an instance stands for; the second argument is the constructor marker.
 */
class IndexedType(val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Int)
