package unnamed

typealias PagedNewsFlow = androidx.lifecycle.LiveData<PagingData>
