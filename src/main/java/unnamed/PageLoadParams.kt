package unnamed

typealias PageLoadParams = androidx.paging.PagingSource.LoadParams<Any>
