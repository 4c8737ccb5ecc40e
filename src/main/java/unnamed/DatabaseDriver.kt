package unnamed

/** The base of a SQLDelight database: its transactions over a driver. */
typealias DatabaseDriver = app.cash.sqldelight.TransacterImpl
