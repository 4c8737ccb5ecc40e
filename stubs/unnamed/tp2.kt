// Stands in for the shrunk name of Kotlin's empty list (kotlin.collections.EmptyList), `a` its instance.
package unnamed

object tp2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
