/*
 * Builds the selection tree of an articles query as three nested lists. The root field articles
 * takes its after, limit, sort and where arguments from query variables and selects edges as a
 * non-null list. Each edge then selects __typename plus an ArticleEdge fragment.
 */
package unnamed

/**
 * Top-level properties in one file initialize in declaration order, so each list must be declared
 * above the list that nests it; moving it below its user would leave a null reference during
 * initialization.
 */
val edgeSelections: List<Selection> =
    listOf(
        FieldSelection(
            "__typename",
            SelectionUtil.requiredType(StringScalar.type, "__typename", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        FragmentSelection(
            "ArticleEdge",
            SelectionUtil.possibleTypesOf("ArticleEdge", "ArticleEdge", "typeCondition", "possibleTypes"),
            emptyList(),
            ArticleEdgeFragmentSelections.root,
        ),
    )
val connectionSelections: List<Selection> =
    listOf(
        FieldSelection(
            "edges",
            TypeWrappers.notNull(TypeWrappers.list(ArticleEdgeType.descriptor.type())),
            null,
            emptyList(),
            emptyList(),
            edgeSelections,
        ),
    )
val rootSelections: List<Selection> =
    listOf(
        FieldSelection(
            "articles",
            ArticleConnectionType.TYPE,
            "newsList",
            emptyList(),
            listOf(
                FieldArgument("after", VariableUtil.variable("cursor", "after", "name"), false, false),
                FieldArgument("limit", VariableUtil.variable("limit", "limit", "name"), false, false),
                FieldArgument("sort", VariableUtil.variable("sort", "sort", "name"), false, false),
                FieldArgument("where", VariableUtil.variable("where", "where", "name"), false, false),
            ),
            connectionSelections,
        ),
    )
