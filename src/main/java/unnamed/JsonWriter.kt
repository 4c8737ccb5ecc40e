/*
 * Apollo's streaming JSON writer, through which LegalAdapterKey writes the cdd field.
 */
package unnamed

typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
