/*
 * Apollo's Adapter, which reads and writes a value of type T as JSON.
 */
package unnamed

typealias TypeAdapter<T> = com.apollographql.apollo3.api.Adapter<T>
