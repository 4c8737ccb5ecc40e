/*
 * Alias for an Apollo response whose operation data type is left open.
 */
package unnamed

typealias Response2 = com.apollographql.apollo3.api.ApolloResponse<*>
