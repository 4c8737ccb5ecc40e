/*
 * Short name for Apollo's registry of adapters for custom GraphQL scalars.
 */
package unnamed

typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters
