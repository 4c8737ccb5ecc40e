package unnamed

/** Follows the downloads of the downloaded-issues screen; the screen holds none yet. */
class DownloadsHandler
