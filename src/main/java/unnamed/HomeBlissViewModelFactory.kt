package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the home's kiosk block model over the kiosk database that [kioskViewModelFactory] reads. */
class HomeBlissViewModelFactory(private val displayNumber: Int, private val kioskViewModelFactory: KioskViewModelFactory) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        HomeBlissViewModel(displayNumber, (kioskViewModelFactory as KioskDatabaseFactory).kioskDriver) as T
}
