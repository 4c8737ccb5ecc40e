// Stands in for AndroidX Lifecycle's MutableCreationExtras.
package unnamed

class u76(initial: vu1) : vu1(LinkedHashMap(initial.a)) {
    fun b(key: Any, value: Any?) {
        (a as MutableMap<Any, Any?>)[key] = value
    }
}
