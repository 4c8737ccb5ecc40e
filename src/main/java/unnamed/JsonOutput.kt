/*
 * Apollo's streaming JSON writer, named JsonOutput; JsonWriter aliases the same type.
 */
package unnamed

typealias JsonOutput = com.apollographql.apollo3.api.json.JsonWriter
