// Stands in for AndroidX Lifecycle's HasDefaultViewModelProviderFactory.
package unnamed

interface iq3 {
    val defaultViewModelProviderFactory: uua
    val defaultViewModelCreationExtras: vu1
}
