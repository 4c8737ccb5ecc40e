package unnamed

typealias JsonWriter2 = com.apollographql.apollo3.api.json.JsonWriter
