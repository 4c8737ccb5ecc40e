// Stands in for AndroidX Lifecycle's ViewModelStore: view models by key.
package unnamed

class xua {
    @JvmField
    val a = LinkedHashMap<String, pua>()
}
