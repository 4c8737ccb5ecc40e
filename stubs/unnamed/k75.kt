// Stands in for AndroidX Paging's LoadState.Loading.
package unnamed

object k75 : m75()
