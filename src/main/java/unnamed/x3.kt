package unnamed

/** The decompiled name of the standard library's mutable set base, as [MapEntrySet] extends it. */
typealias x3 = kotlin.collections.AbstractMutableSet<Map.Entry<*, *>?>
