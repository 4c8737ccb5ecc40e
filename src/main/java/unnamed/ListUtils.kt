package unnamed

/** The standard library's `listOf(element)`, under the names the compiled selections use. */
object ListUtils {
    fun <T> singletonList(element: T): List<T> = listOf(element)

    fun <T> singleton(element: T): List<T> = listOf(element)
}
