// Stands in for the kotlin-stdlib collections facade part that CollectionsJVM (CollectionFilters.kt) extends; the real part is not open.
package unnamed

open class BaseCollectionFilter(@Suppress("UNUSED_PARAMETER") marker: Int)
