// Stands in for AndroidX Lifecycle's ViewModel; f() clears it.
package unnamed

abstract class pua {
    open fun f() {}
}
