package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cash.sqldelight.db.SqlDriver

/** The kiosk's view models' factory, over the kiosk database ([kioskDriver]). */
class KioskDatabaseFactory(val kioskDriver: SqlDriver) : KioskViewModelFactory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelProvider.NewInstanceFactory().create(modelClass)
}
