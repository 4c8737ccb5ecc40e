/*
 * Alias for Apollo's CustomScalarAdapters registry of scalar adapters.
 */
package unnamed

typealias ScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters
