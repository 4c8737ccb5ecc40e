// Stands in for AndroidX Paging's LoadState.
package unnamed

abstract class m75
