/*
 * Apollo's Adapter, which reads and writes one value type, named JsonAdapter here.
 */
package unnamed

typealias JsonAdapter<T> = com.apollographql.apollo3.api.Adapter<T>
