package unnamed

/** Reads the four columns of a favoriteIds row and hands them to [mapper]. */
class RowMapperAdapter(private val mapper: FavoriteIdsMapper, kind: Int) : (SqlCursor) -> FavoriteArticle {
    override fun invoke(cursor: SqlCursor): FavoriteArticle =
        mapper(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2), cursor.getBoolean(3))
}
