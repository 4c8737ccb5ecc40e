package unnamed

/**
 * Paging's Loading state, named LoadingStatus here.
 */
typealias LoadingStatus = androidx.paging.LoadState.Loading
