package unnamed

import app.cash.sqldelight.TransacterImpl

/** The base of a SQLDelight database: its transactions over a driver. */
abstract class DatabaseDriver(driver: SqlDriver) : TransacterImpl(driver) {
    companion object {
        /** The placeholders of an IN list of [count] values, as "(?, ?, ?)". */
        fun createArguments(count: Int): String = (1..count).joinToString(", ", "(", ")") { "?" }
    }
}
