/*
 * Paging's LoadState, which is Loading, NotLoading or Error, named LoadStatus.
 */
package unnamed

typealias LoadStatus = androidx.paging.LoadState
