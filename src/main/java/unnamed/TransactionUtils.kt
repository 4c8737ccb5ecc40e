package unnamed

import app.cash.sqldelight.TransacterImpl

object TransactionUtils {
    /** Runs [body] in one transaction of the database of [queries]. */
    fun transaction(queries: KioskQueries, body: () -> Unit) {
        object : TransacterImpl(queries.driver) {}.transaction { body() }
    }
}
