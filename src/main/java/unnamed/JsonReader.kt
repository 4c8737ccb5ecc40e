/*
 * Apollo's streaming JSON reader, through which LegalAdapterKey reads the legal block.
 */
package unnamed

typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader
