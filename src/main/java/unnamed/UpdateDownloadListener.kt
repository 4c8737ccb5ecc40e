package unnamed

/** Told when a flexible update has been downloaded by [UpdateClient] and can be installed. */
fun interface UpdateDownloadListener {
    fun onDownloaded(manager: UpdateClient)
}
