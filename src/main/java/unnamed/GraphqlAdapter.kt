/*
 * Short name for Apollo's Adapter, which reads a T from JSON and writes it back.
 */
package unnamed

typealias GraphqlAdapter<T> = com.apollographql.apollo3.api.Adapter<T>
