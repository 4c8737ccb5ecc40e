package unnamed

/** The standard library's `listOf(...)`, under the name the compiled selections use. */
object CollectionUtils2 {
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()
}
