package unnamed

/** The confirmation that removes an issue's download from a user list. */
typealias DownloadTask = DeleteIssueDialog

fun DownloadTask.start() = show()
