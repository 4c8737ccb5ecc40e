// Stands in for Kotlin's internal EmptyList object under the name the Java copies use.
package unnamed

object EmptyList : List<Nothing> by emptyList()
