/*
 * Builds, at object initialization, the fixed selection trees that say which fields an article
 * query asks for. Each list starts with __typename and may spread a shared fragment for one type
 * condition. Plain fields carry their nested selections in the last argument. The smaller lists
 * become the sub-selections of the lead, authors, body and source fields in articleSelections.
 * Object properties initialize in declaration order, so every nested list already exists when
 * articleSelections is built.
 */
package unnamed

object ArticleQueryFields {
    /**
     * Sub-selection for the lead field: __typename plus the DraftToHtml fragment, spread only on
     * objects of type DraftToHtml.
     */
    val draftToHtmlSelections: List<Selection> = listOf(
        FieldSelection(
            "__typename",
            TypeModifiers.notNull(StringTypes.StringType),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FragmentSelection(
            "DraftToHtml",
            listOf(
                "DraftToHtml"
            ),
            emptyList(),
            DraftToHtmlSelections.selections
        )
    )

    /**
     * Sub-selection for each element of authors. Besides the Author fragment it selects id
     * directly, so id is requested here whatever the shared user field list contains.
     */
    val authorSelections: List<Selection> = listOf(
        FieldSelection(
            "__typename",
            TypeModifiers.notNull(StringTypes.StringType),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FragmentSelection(
            "Author",
            listOf(
                "Author"
            ),
            emptyList(),
            UserFieldDefinitions.userFields
        ),
        FieldSelection(
            "id",
            TypeModifiers.notNull(StringTypes.StringType),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Holds the same entries as draftToHtmlSelections but is passed to the body field, so lead and
     * body each reference their own list.
     */
    val bodySelections: List<Selection> = listOf(
        FieldSelection(
            "__typename",
            TypeModifiers.notNull(StringTypes.StringType),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FragmentSelection(
            "DraftToHtml",
            listOf(
                "DraftToHtml"
            ),
            emptyList(),
            DraftToHtmlSelections.selections
        )
    )

    /**
     * Sub-selection for source, spreading the shared article source fields on the ArticleSource
     * type.
     */
    val sourceSelections: List<Selection> = listOf(
        FieldSelection(
            "__typename",
            TypeModifiers.notNull(StringTypes.StringType),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FragmentSelection(
            "ArticleSource",
            listOf(
                "ArticleSource"
            ),
            emptyList(),
            ArticleSources.articleSourceFields
        )
    )

    /**
     * Root selection for an article: the Article fragment plus the nested fields. In authors,
     * notNull wraps only the element type, not the list, while id is a non-null string.
     */
    val articleSelections: List<Selection> = listOf(
        FieldSelection(
            "__typename",
            TypeModifiers.notNull(StringTypes.StringType),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FragmentSelection(
            "Article",
            listOf(
                "Article"
            ),
            emptyList(),
            ArticleSelections.articleSelections
        ),
        FieldSelection(
            "lead",
            ArticleTypes.draftToHtmlType,
            null,
            emptyList(),
            emptyList(),
            draftToHtmlSelections
        ),
        FieldSelection(
            "authors",
            TypeModifiers.list(TypeModifiers.notNull(AuthorTypes.authorType)),
            null,
            emptyList(),
            emptyList(),
            authorSelections
        ),
        FieldSelection(
            "body",
            ArticleTypes.draftToHtmlType,
            null,
            emptyList(),
            emptyList(),
            bodySelections
        ),
        FieldSelection(
            "source",
            InlineTypes.articleSourceType,
            null,
            emptyList(),
            emptyList(),
            sourceSelections
        ),
        FieldSelection(
            "id",
            TypeModifiers.notNull(StringTypes.StringType),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
}
