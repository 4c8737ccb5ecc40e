// Stands in for kotlin-reflect's DFS.Neighbors as AnalyticsHelper implements it: b gives a node's
// neighbours.
package unnamed

interface xb5<N> {
    fun b(current: N): Iterable<N>
}
