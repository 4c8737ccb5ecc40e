/*
 * Lets Apollo's CompiledSelection type be written as Selection in this package.
 */
package unnamed

typealias Selection = com.apollographql.apollo3.api.CompiledSelection
