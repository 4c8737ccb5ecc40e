// Stands in for kotlinx.coroutines' internal symbols (g = NULL, how a state flow holds null).
package unnamed

object nq3 {
    @JvmField
    val g = Any()
}
