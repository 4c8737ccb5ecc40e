/*
 * Implements a one-argument callback that either upserts a Category row or binds the parameters of
 * its insert, depending on the variant fixed at construction. The first constructor sets variant
 * 1. Invoking that variant runs an UPDATE that changes position, isRoot and displayType for rows
 * with this apiId whose position differs, and then an INSERT OR IGNORE. The INSERT is given a new
 * instance built with the second constructor (variant 0), whose invoke receives the prepared
 * statement and binds the six column values. The two constructors take the same seven values in
 * different orders, so the argument order picks the variant.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

class CategoryUpdateLambda : AbstractLambda1<Any?, Any?>, Function1<Any?, Any?> {
    /**
     * Variant 0 binds the insert parameters; any other value runs both statements.
     */
    @JvmField val variant: Int
    @JvmField val apiId: String?
    @JvmField val slug: String?
    @JvmField val title: String?
    @JvmField val isRoot: Boolean
    @JvmField val queries: CategoryQueries
    @JvmField val position: Int
    @JvmField val displayType: DisplayType

    // Runs the update and insert statements inside a transaction.
    constructor(
        queries: CategoryQueries, position: Int, isRoot: Boolean, displayType: DisplayType,
        apiId: String?, slug: String?, title: String?
    ) : super(1) {
        this.variant = 1
        this.queries = queries
        this.position = position
        this.isRoot = isRoot
        this.displayType = displayType
        this.apiId = apiId
        this.slug = slug
        this.title = title
    }

    // Binds the parameters of the insert statement.
    constructor(
        apiId: String?, slug: String?, title: String?, isRoot: Boolean,
        queries: CategoryQueries, position: Int, displayType: DisplayType
    ) : super(1) {
        this.variant = 0
        this.apiId = apiId
        this.slug = slug
        this.title = title
        this.isRoot = isRoot
        this.queries = queries
        this.position = position
        this.displayType = displayType
    }

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val statement = o as SqlPreparedStatement
                statement.bindString(0, apiId)
                statement.bindString(1, slug)
                statement.bindString(2, title)
                statement.bindBoolean(3, isRoot)
                // Position and displayType are bound in their encoded form, so each goes through
                // its category column adapter first; the indexes 0 to 5 follow the INSERT column
                // order.
                statement.bindLong(
                    4,
                    ((queries.categoryAdapter as CategoryColumnAdapters).positionAdapter as ValueAdapter).encode(position) as Long?
                )
                statement.bindString(
                    5,
                    ((queries.categoryAdapter as CategoryColumnAdapters).displayTypeAdapter as ValueAdapter).encode(displayType) as String?
                )
                return Unit
            }
            else -> {
                // The UPDATE runs first, so an existing row keeps its slug and title and only
                // takes the new position, isRoot and displayType; the INSERT then adds the row
                // only when no constraint conflict arises.
                val driver = queries.driver
                (driver as SqlDriver).execute(
                    1346645380,
                    "UPDATE Category\n    SET position = ?, isRoot = ?, displayType = ?\n    WHERE apiId = ? AND position != ?",
                    CategoryUpdateBinder(queries, position, isRoot, displayType, apiId)
                )
                (queries.driver as SqlDriver).execute(
                    1346645381,
                    "INSERT OR IGNORE INTO Category(apiId, slug, title, isRoot, position, displayType) VALUES(?, ?, ?, ?, ?, ?)",
                    CategoryUpdateLambda(apiId, slug, title, isRoot, queries, position, displayType)
                )
                return Unit
            }
        }
    }
}
