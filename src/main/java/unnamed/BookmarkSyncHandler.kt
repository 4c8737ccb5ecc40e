/*
 * Holds a ContentConverter and a BookmarkRepository; it defines no behaviour.
 */
package unnamed

class BookmarkSyncHandler(private val converter: ContentConverter, private val repository: BookmarkRepository)
