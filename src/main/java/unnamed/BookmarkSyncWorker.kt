package unnamed

/** Starts sending the issues' bookmark changes to the backend. */
fun interface BookmarkSyncWorker {
    fun trigger()
}
