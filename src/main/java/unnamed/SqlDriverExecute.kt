package unnamed

import app.cash.sqldelight.db.QueryResult
import kotlin.jvm.functions.Function1

/** Runs [sql] with its parameters bound by [binders], as the generated queries call it. */
fun SqlDriver.execute(identifier: Int?, sql: String, binders: Function1<Any?, Any?>): QueryResult<Long> =
    execute(identifier, sql, sql.count { it == '?' }) { binders.invoke(this) }
