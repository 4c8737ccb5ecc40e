package unnamed

typealias PagingSettings = androidx.paging.PagingConfig
