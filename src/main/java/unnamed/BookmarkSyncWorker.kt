package unnamed

/** Starts syncing the bookmarks with the account. */
fun interface BookmarkSyncWorker {
    fun trigger()
}
