/*
 * Builds the selection tree for a query that asks for the "articles" field twice, as recentNews
 * and as mostPopularNews, each with limit and where taken from variables and a fixed descending
 * sort, and each selecting edges that carry __typename plus the ArticleEdge fragment. Each val
 * refers only to vals above it; object initializers run top to bottom, so moving a list above one
 * it uses would read null.
 */
package unnamed

object ArticleSelections3 {
	/**
	 * Non-null __typename first, then the ArticleEdge fragment applied when the type is
	 * ArticleEdge.
	 */
	val articleEdgeSelections = listOf(
		FieldSelection(
			"__typename",
			FieldArgs.notNullType(StringTypes.type, "__typename", "name", "type"),
			null,
			emptyList(),
			emptyList(),
			emptyList()
		),
		FragmentSelection(
			"ArticleEdge",
			SelectionUtil.possibleTypesOf(
				"ArticleEdge",
				"ArticleEdge",
				"typeCondition",
				"possibleTypes"
			),
			emptyList(),
			ArticleEdgeFragmentSelections.root
		)
	)

	/**
	 * The edges field is a non-null list of non-null ArticleEdge items.
	 */
	val recentNewsSelections = listOf(
		FieldSelection(
			"edges",
			NonNullTypes.list(NonNullTypes.notNull(ArticleEdgeType.type.namedType())),
			"content",
			emptyList(),
			emptyList(),
			articleEdgeSelections
		)
	)

	/**
	 * Same content as articleEdgeSelections, kept as its own list for the mostPopularNews branch.
	 */
	val mostPopularEdgeSelections = listOf(
		FieldSelection(
			"__typename",
			FieldArgs.notNullType(StringTypes.type, "__typename", "name", "type"),
			null,
			emptyList(),
			emptyList(),
			emptyList()
		),
		FragmentSelection(
			"ArticleEdge",
			SelectionUtil.possibleTypesOf(
				"ArticleEdge",
				"ArticleEdge",
				"typeCondition",
				"possibleTypes"
			),
			emptyList(),
			ArticleEdgeFragmentSelections.root
		)
	)

	val mostPopularNewsSelections = listOf(
		FieldSelection(
			"edges",
			NonNullTypes.list(NonNullTypes.notNull(ArticleEdgeType.type.namedType())),
			"content",
			emptyList(),
			emptyList(),
			mostPopularEdgeSelections
		)
	)

	/**
	 * The two entries share the field name "articles" and are told apart by their third argument;
	 * they differ only in the sort field, the literal "publishedAt" versus
	 * ArticleSortType("mostPopularSort"), both ordered DESC.
	 */
	val rootSelections = listOf(
		FieldSelection(
			"articles",
			ArticleConnectionType.TYPE,
			"recentNews",
			emptyList(),
			listOf(
				FieldArgument(
					"limit",
					VariableRefs.variable("limit", "limit", "name"),
					false,
					false
				),
				FieldArgument(
					"sort",
					mapOf("field" to "publishedAt", "order" to "DESC"),
					false,
					false
				),
				FieldArgument(
					"where",
					VariableRefs.variable("where", "where", "name"),
					false,
					false
				)
			),
			recentNewsSelections
		),
		FieldSelection(
			"articles",
			ArticleConnectionType.TYPE,
			"mostPopularNews",
			emptyList(),
			listOf(
				FieldArgument(
					"limit",
					VariableRefs.variable("limit", "limit", "name"),
					false,
					false
				),
				FieldArgument(
					"sort",
					mapOf("field" to ArticleSortType("mostPopularSort"), "order" to "DESC"),
					false,
					false
				),
				FieldArgument(
					"where",
					VariableRefs.variable("where", "where", "name"),
					false,
					false
				)
			),
			mostPopularNewsSelections
		)
	)
}
