package unnamed

typealias gq1 = androidx.core.content.ContextCompat
