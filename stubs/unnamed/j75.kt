// Stands in for AndroidX Paging's LoadState.Error.
package unnamed

class j75(@JvmField val error: Throwable) : m75()
