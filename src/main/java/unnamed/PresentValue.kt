/*
 * Apollo's Optional.Present, the wrapper of a value that is given, under a shorter name.
 */
package unnamed

typealias PresentValue<V> = com.apollographql.apollo3.api.Optional.Present<V>
