package unnamed

import app.cash.sqldelight.db.SqlDriver

/** Base of the kiosk database's per-table queries; callers run their statements on [driver]. */
abstract class KioskQueries(val driver: SqlDriver) {
    /** Tells the listeners of the tables that [tableProvider] names that they changed. */
    fun notifyQueries(identifier: Int, tableProvider: ((String) -> Unit) -> Unit) {
        val tables = mutableSetOf<String>()
        tableProvider { tables.add(it) }
        driver.notifyListeners(*tables.toTypedArray())
    }
}
