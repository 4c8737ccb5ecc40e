package unnamed

/** What asks for the download of an issue: the kiosk's download requests. */
typealias DownloadManager = MagListHelper
