// Stands in for the obfuscated class that EntryKeyMapper reads first so that it is initialised
// before a key is made.
package unnamed

object uc8 {
    @JvmField
    val e: Any = Any()
}
