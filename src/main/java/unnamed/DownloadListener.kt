package unnamed

/** A confirmed removal on the downloaded-issues screen. */
typealias DownloadListener = DeleteIssueListener
