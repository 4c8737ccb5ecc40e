// Stands in for AndroidX Lifecycle's ViewModelStoreOwner.
package unnamed

interface yua {
    val viewModelStore: xua
}
