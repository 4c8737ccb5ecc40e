/*
 * Builds the value returned by d lazily; PUBLICATION mode keeps the first stored result.
 */
package unnamed

class fo4(container: on4, descriptor: xr7) : hp4(container, descriptor), go4 {

    private val getter = lazy(LazyThreadSafetyMode.PUBLICATION) { eo4(this) }

    override fun d() = getter.value
}
