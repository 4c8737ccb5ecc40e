package unnamed

typealias xm = app.cash.sqldelight.driver.android.AndroidSqliteDriver
