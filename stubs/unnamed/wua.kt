// Stands in for AndroidX Lifecycle's ViewModelProvider.OnRequeryFactory.
package unnamed

interface wua {
    fun c(viewModel: pua)
}
