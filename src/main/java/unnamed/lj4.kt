package unnamed

typealias lj4 = com.apollographql.apollo3.api.json.JsonReader
