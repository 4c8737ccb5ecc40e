/*
 * Packs three unrelated single-argument callbacks into one class, chosen by the kind code each
 * public constructor fixes. Kind 1 runs in a transaction and upserts a title row with three driver
 * statements. The last of these is an insert, and a kind 0 instance binds its parameters. Kind 2
 * draws overscroll for each placeable with its paired layout child and size values.
 */
package unnamed

import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import kotlin.jvm.functions.Function1

/**
 * The six value fields are untyped. Each kind casts them back to the types its constructor took,
 * so what a field means depends on kind.
 */
class TitleUpdateBlock private constructor(
    val kind: Int,
    val database: Any?,
    val position: Any?,
    val name: Any?,
    val nameNoAccent: Any?,
    val id: Any?,
    val brandId: Any?
) : AbstractLambda1<Any?, Any>(1), Function1<Any?, Any> {

    constructor(database: TitleQueries, position: Int?, name: String?, nameNoAccent: String?, id: String?, brandId: String?) : this(1, database, position, name, nameNoAccent, id, brandId)
    /**
     * The parameter order follows the INSERT columns id, name, position, name_no_accent, brandId.
     * This is why kind 1 passes its id as name and its name as nameNoAccent.
     */
    constructor(name: String?, nameNoAccent: String?, position: Int?, id: String?, brandId: String?, database: TitleQueries) : this(0, database, position, name, nameNoAccent, id, brandId)
    constructor(name: Array<Placeable>, nameNoAccent: List<LayoutChild>, id: LayoutDirectionSource, brandId: DpHolder, position: DpHolder, database: ScrollConfig) : this(2, database, position, name, nameNoAccent, id, brandId)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val statement = p1 as SqlStatement
                statement.bindString(0, name as String?)
                statement.bindString(1, nameNoAccent as String?)
                // A null position binds SQL NULL. Otherwise it is encoded by its column adapter before
                // binding.
                val number = position as Int?
                val longPosition = if (number != null) IntColumnAdapter.encode(number) else null
                statement.bindLong(2, longPosition)
                statement.bindString(3, id as String?)
                statement.bindString(4, brandId as String?)
                return Unit
            }
            1 -> {
                p1 as TransactionScope
                val title = database as TitleQueries
                val pos = position as Int?
                val idRef = id as String?
                val password = name as String?
                val email = nameNoAccent as String?
                val brand = brandId as String?

                title.driver.execute(null, StringUtils.trimMargin("""
          |UPDATE title
          |    SET name = ?, position =?, name_no_accent = ?
          |    WHERE id = ? AND position ${if (pos == null) "IS NOT" else "!="} ?
          """), SharedCallback(pos, password, email, idRef, title, 2))

                // This runs after the first update and only fills a name that is still NULL. The
                // INSERT OR IGNORE that follows adds the row only when the id is absent.
                val updateTitleQuery = TitleNameLambda(password, email, idRef, 2)
                title.driver.execute(-1657365911,
                    "UPDATE title\n    SET name = ?, name_no_accent = ?\n    WHERE id = ? AND name IS NULL", updateTitleQuery)

                title.driver.execute(-1657365910,
                    "INSERT OR IGNORE INTO title(id, name, last_modified, position, name_no_accent, brandId) VALUES(?, ?, 0, ?, ?, ?)",
                    TitleUpdateBlock(idRef, password, pos, email, brand, title))

                return Unit
            }
            else -> {
                val measureResult = p1 as PlacementHost
                val distance = name as Array<Placeable>
                val placeables = nameNoAccent as List<LayoutChild>
                val edges = id as LayoutDirectionSource
                val uiSize = brandId as DpHolder
                val minSize = position as DpHolder
                val edgePx = database as ScrollConfig
                // placeables must have at least as many entries as the array, since index i is
                // read from both.
                distance.forEachIndexed { i, placeable ->
                    ScrollEffectDefaults.drawOverscroll(measureResult, placeable, placeables[i], edges.layoutDirection, uiSize.value, minSize.value, edgePx.value)
                }
            }
        }
        return Unit
    }
}
