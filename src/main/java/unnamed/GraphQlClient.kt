/*
 * Short name for Apollo's ApolloClient, the type that GraphQlClientBuilder builds.
 */
package unnamed

typealias GraphQlClient = com.apollographql.apollo3.ApolloClient
