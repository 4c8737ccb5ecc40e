/*
 * Aliases Apollo's Adapter, which converts values of type T to and from JSON.
 */
package unnamed

typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>
