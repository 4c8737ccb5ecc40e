package unnamed

import app.cash.sqldelight.db.SqlCursor
import com.telsanex.data.model.news.Category

/** Reads a `SELECT *` row of the Category table, column by column in the table's order. */
class CategoryRowMapper(private val mapper: CategoryMapper) : (SqlCursor) -> Category {
    override fun invoke(cursor: SqlCursor): Category = mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2),
        cursor.getString(3),
        cursor.getLong(4)!!.toInt(),
        cursor.getBoolean(5)!!,
        DisplayType.valueOf(cursor.getString(6)!!)
    )
}
