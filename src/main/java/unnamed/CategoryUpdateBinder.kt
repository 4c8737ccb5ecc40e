/*
 * Binds the five parameters of a category position update, with position and displayType encoded
 * through the Category table's column adapters.
 */
package unnamed

import kotlin.jvm.functions.Function1

/**
 * Binds `UPDATE Category SET position = ?, isRoot = ?, displayType = ? WHERE apiId = ? AND
 * position != ?` for the category [apiId].
 */
class CategoryUpdateBinder(
    private val queries: CategoryQueries,
    private val position: Int,
    private val isRoot: Boolean,
    private val displayType: DisplayType,
    private val apiId: String?
) : Function1<Any?, Any?> {
    override fun invoke(statement: Any?): Any? {
        statement as SqlPreparedStatement
        val adapters = queries.categoryAdapter
        // The encoded position fills the first and the last placeholder, so a row already at that
        // position is left alone; e.g. position 3 binds 3 at indices 0 and 4.
        val storedPosition = adapters.positionAdapter.encode(position)
        statement.bindLong(0, storedPosition)
        statement.bindBoolean(1, isRoot)
        statement.bindString(2, adapters.displayTypeAdapter.encode(displayType))
        statement.bindString(3, apiId)
        statement.bindLong(4, storedPosition)
        return Unit
    }
}
