/*
 * Alias for Apollo's HTTP method type of GraphQL requests.
 */
package unnamed

typealias RequestMethod = com.apollographql.apollo3.api.http.HttpMethod
