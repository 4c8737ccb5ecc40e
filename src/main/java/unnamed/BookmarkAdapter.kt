package unnamed

/** Converts one kind of bookmarkable content to and from the stored [Bookmark] record. */
interface BookmarkAdapter<T> {
    fun key(): String

    fun isEnabled(): Boolean

    fun toBookmark(data: T): Bookmark

    fun fromBookmark(bookmark: Bookmark): T
}
