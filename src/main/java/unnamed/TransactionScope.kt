package unnamed

/** The transaction a SQLDelight transaction body runs in. */
typealias TransactionScope = app.cash.sqldelight.TransactionWithoutReturn
