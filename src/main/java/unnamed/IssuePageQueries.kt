package unnamed

import app.cash.sqldelight.db.SqlDriver

/** The queries of the issuePage table; callers run their statements on [driver] themselves. */
class IssuePageQueries(val driver: SqlDriver) {
    /** Tells the listeners of the tables that [tableProvider] names that they changed. */
    fun notifyQueries(identifier: Int, tableProvider: ((String) -> Unit) -> Unit) {
        val tables = mutableSetOf<String>()
        tableProvider { tables.add(it) }
        driver.notifyListeners(*tables.toTypedArray())
    }
}
