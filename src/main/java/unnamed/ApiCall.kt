/*
 * Names an Apollo call of any operation data type.
 */
package unnamed

typealias ApiCall = com.apollographql.apollo3.ApolloCall<*>
