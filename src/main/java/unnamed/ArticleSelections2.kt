/*
 * Holds prebuilt GraphQL-style selection sets for a query that fetches one article matching a
 * where variable, along with its related documents. The tree nests top-down: article, then
 * relatedDocuments, then total and edges, then node, then a branch chosen by __typename. Each
 * property is built from ones declared above it, because object initializers run in source order
 * and a forward reference would still read null. Nothing here runs a query; the lists are only
 * data.
 */
package unnamed

object ArticleSelections2 {
    /**
     * Selections used when a search hit is an Article: __typename, the shared
     * NodeArticleSelections fragment on Article, and id. __searchSelections reads this list, so it
     * must stay above it.
     */
    @JvmField
    val __articleSelections = CollectionUtils2.listOf(
        FieldSelection(
            "__typename",
            FieldArgs.fieldType(StringTypes.type, "__typename", "name", "type"),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        ),
        FragmentSelection(
            "Article",
            FieldArgs.possibleTypes(
                "Article",
                "Article",
                "typeCondition",
                "possibleTypes"
            ),
            EmptyItems.instance,
            NodeArticleSelections.selections
        ),
        FieldSelection(
            "id",
            FieldArgs.fieldType(StringTypes.type, "id", "name", "type"),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        )
    )

    /**
     * The Author branch selects only id. Unlike the other branches, __searchSelections gives its
     * type condition as a bare one-element list rather than through FieldArgs.possibleTypes.
     */
    @JvmField
    val __authorSelections = ListUtils.singleton(
        FieldSelection(
            "id",
            FieldArgs.fieldType(StringTypes.type, "id", "name", "type"),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        )
    )

    /**
     * This list and the ones for Person, Recipe and RecipeCategory share the same id-only shape.
     * They differ only in which fragment of __searchSelections reads them.
     */
    @JvmField
    val __categorySelections = ListUtils.singleton(
        FieldSelection(
            "id",
            FieldArgs.fieldType(StringTypes.type, "id", "name", "type"),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        )
    )

    @JvmField
    val __personSelections = ListUtils.singleton(
        FieldSelection(
            "id",
            FieldArgs.fieldType(StringTypes.type, "id", "name", "type"),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        )
    )

    @JvmField
    val __recipeSelections = ListUtils.singleton(
        FieldSelection(
            "id",
            FieldArgs.fieldType(StringTypes.type, "id", "name", "type"),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        )
    )

    /**
     * This is the last of the id-only branches, and it must be declared before __searchSelections
     * reads it.
     */
    @JvmField
    val __recipeCategorySelections = ListUtils.singleton(
        FieldSelection(
            "id",
            FieldArgs.fieldType(StringTypes.type, "id", "name", "type"),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        )
    )

    /**
     * Builds the polymorphic selection for one search hit: __typename first, then one fragment per
     * type. For a hit whose __typename is Recipe, only the Recipe fragment's id selection matches.
     * Only Article pulls in the richer __articleSelections.
     */
    @JvmField
    val __searchSelections = CollectionUtils2.listOf(
        FieldSelection(
            "__typename",
            FieldArgs.fieldType(StringTypes.type, "__typename", "name", "type"),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        ),
        FragmentSelection(
            "Article",
            FieldArgs.possibleTypes(
                "Article",
                "Article",
                "typeCondition",
                "possibleTypes"
            ),
            EmptyItems.instance,
            __articleSelections
        ),
        FragmentSelection(
            "Author",
            ListUtils.singleton(
                "Author"
            ),
            EmptyItems.instance,
            __authorSelections
        ),
        FragmentSelection(
            "Category",
            FieldArgs.possibleTypes(
                "Category",
                "Category",
                "typeCondition",
                "possibleTypes"
            ),
            EmptyItems.instance,
            __categorySelections
        ),
        FragmentSelection(
            "Person",
            FieldArgs.possibleTypes(
                "Person",
                "Person",
                "typeCondition",
                "possibleTypes"
            ),
            EmptyItems.instance,
            __personSelections
        ),
        FragmentSelection(
            "Recipe",
            FieldArgs.possibleTypes(
                "Recipe",
                "Recipe",
                "typeCondition",
                "possibleTypes"
            ),
            EmptyItems.instance,
            __recipeSelections
        ),
        FragmentSelection(
            "RecipeCategory",
            FieldArgs.possibleTypes(
                "RecipeCategory",
                "RecipeCategory",
                "typeCondition",
                "possibleTypes"
            ),
            EmptyItems.instance,
            __recipeCategorySelections
        )
    )

    /**
     * Wraps __searchSelections under the edge's node field of NodeType. The third argument carries
     * "item" here, where plain fields pass null.
     */
    @JvmField
    val __itemSelections = ListUtils.singleton(
        FieldSelection(
            "node",
            NodeType.type,
            "item",
            EmptyItems.instance,
            EmptyItems.instance,
            __searchSelections
        )
    )

    /**
     * Selects a page of results: the total count, plus edges typed as a non-null list of
     * DocumentEdge. Each edge is read through __itemSelections.
     */
    @JvmField
    val __edgesSelections = CollectionUtils2.listOf(
        FieldSelection(
            "total",
            CountType.type,
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        ),
        FieldSelection(
            "edges",
            NonNullTypes.notNull(NonNullTypes.list(DocumentEdgeType.companion.type())),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            __itemSelections
        )
    )

    /**
     * Selections on the fetched article: __typename, the SlideshowArticleSelections fragment on
     * Article, the relatedDocuments connection and id. relatedDocuments takes limit from the query
     * variable of the same name. Its where filter is fixed to type eq ARTICLE and format eq
     * SLIDESHOW, so callers can change only how many come back.
     */
    @JvmField
    val __relatedDocumentsSelections = CollectionUtils2.listOf(
        FieldSelection(
            "__typename",
            FieldArgs.fieldType(StringTypes.type, "__typename", "name", "type"),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        ),
        FragmentSelection(
            "Article",
            FieldArgs.possibleTypes(
                "Article",
                "Article",
                "typeCondition",
                "possibleTypes"
            ),
            EmptyItems.instance,
            SlideshowArticleSelections.selections
        ),
        FieldSelection(
            "relatedDocuments",
            RelatedDocumentsType.companion.type(),
            "relatedContent",
            EmptyItems.instance,
            CollectionUtils2.listOf(
                QueryArgument(
                    "limit",
                    VariableRefs.variable("limit", "limit", "name"),
                    false,
                    false
                ),
                QueryArgument(
                    "where",
                    EmptyMap.mapOf(
                        "type" to MapUtils.singletonMap("eq" to "ARTICLE"),
                        "format" to MapUtils.singletonMap("eq" to "SLIDESHOW")
                    ),
                    false,
                    false
                )
            ),
            __edgesSelections
        ),
        FieldSelection(
            "id",
            FieldArgs.fieldType(StringTypes.type, "id", "name", "type"),
            null,
            EmptyItems.instance,
            EmptyItems.instance,
            EmptyItems.instance
        )
    )

    /**
     * Root of the tree: the article field, filtered by the where variable, with "slideshow" in the
     * third slot and reading __relatedDocumentsSelections. It is declared last because it reaches
     * every other list through that chain.
     */
    @JvmField
    val __articleQuerySelections = ListUtils.singleton(
        FieldSelection(
            "article",
            ArticleType.companion.type(),
            "slideshow",
            EmptyItems.instance,
            ListUtils.singleton(
                QueryArgument(
                    "where",
                    VariableRefs.variable("where", "where", "name"),
                    false,
                    false
                )
            ),
            __relatedDocumentsSelections
        )
    )
}
