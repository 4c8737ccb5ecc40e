/*
 * Describes one GraphQL field selection, addBookmark. It is non-null and aliased response, and
 * takes an input object built from the operation's variables. From the result it selects only a
 * JSON scalar called message.
 */
package unnamed

import com.apollographql.apollo3.api.notNull

object AddBookmarkQuerySelections {

    /**
     * Leaf selection with no alias, arguments or subfields, reused as the subselection of
     * addBookmark.
     */
    @JvmField
    val messageVariables = listOf(
        FieldSelection("message", JsonScalar.type, null, emptyList(), emptyList(), emptyList())
    )

    @JvmField
    val addBookmarkOperation = listOf(
        FieldSelection(
            "addBookmark",
            BookmarkResponse.type.notNull(),
            "response",
            emptyList(),
            listOf(
                FieldArgument(
                    "input",
                    mapOf(
                        "brand" to VariableReference("brand"),
                        "bookmark_type" to VariableReference("bookmarkType"),
                        "content_id" to VariableReference("id"),
                        "content_path" to VariableReference("path"),
                        "expire" to VariableReference("expire")
                    ),
                    false,
                    false
                )
            ),
            messageVariables
        )
    )
}
