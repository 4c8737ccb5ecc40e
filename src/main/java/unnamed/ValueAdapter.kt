package unnamed

/** A column adapter as the generated queries hold it, without its types. */
typealias ValueAdapter = app.cash.sqldelight.ColumnAdapter<Any, Any>
