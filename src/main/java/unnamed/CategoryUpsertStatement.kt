package unnamed

/** Stores a news category at [position]: its row is added, or updated in place. */
class CategoryUpsertStatement(
    private val queries: CategoryQueries,
    private val position: Int,
    private val isRoot: Boolean,
    private val displayType: DisplayType,
    private val apiId: String,
    private val slug: String?,
    private val title: String?,
) : () -> Unit {
    override fun invoke() = queries.upsert(apiId, slug, title, isRoot, position, displayType)
}
