package unnamed

typealias gk4 = com.apollographql.apollo3.api.json.JsonWriter
