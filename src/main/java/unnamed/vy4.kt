/*
 * Kotlin's lazy(): synchronized, runs initializer once at the first value read.
 */
package unnamed

object vy4 {
    @JvmStatic fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
}
