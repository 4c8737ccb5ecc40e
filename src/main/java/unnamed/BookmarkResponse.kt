package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The account schema's result type of the addBookmark mutation. */
object BookmarkResponse {
    @JvmField val type = ObjectType.Builder("BookmarkResponse").build()
}
