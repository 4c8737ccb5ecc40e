package unnamed

/**
 * Apollo's CompiledSelection, the common supertype of what QueryField and QueryFragment return.
 */
typealias QuerySelection = com.apollographql.apollo3.api.CompiledSelection
