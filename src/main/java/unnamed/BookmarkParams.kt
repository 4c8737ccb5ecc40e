package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds the favourite flag, state and synced flag, then the ids of the IN list. */
class BookmarkParams(
    private val favorite: Boolean,
    @Suppress("UNUSED_PARAMETER") driver: SqlDriver,
    private val favoriteState: Int,
    private val synced: Boolean,
    private val ids: Collection<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindBoolean(0, favorite)
        statement.bindLong(1, favoriteState.toLong())
        statement.bindBoolean(2, synced)
        ids.forEachIndexed { index, id -> statement.bindString(index + 3, id?.toString()) }
    }
}
