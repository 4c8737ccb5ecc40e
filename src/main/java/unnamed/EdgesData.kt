package unnamed

/** The edges of a GraphQL connection; an edge may be null. */
data class EdgesData(val edges: List<EdgeType?>)
