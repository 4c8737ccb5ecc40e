/*
 * Apollo's streaming JSON reader, named JsonInput; JsonReader aliases the same type.
 */
package unnamed

typealias JsonInput = com.apollographql.apollo3.api.json.JsonReader
