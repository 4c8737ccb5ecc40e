/*
 * The ViewModelProvider.Factory type that kiosk screens take, implemented by KioskDatabaseFactory.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

interface KioskViewModelFactory : ViewModelProvider.Factory
