package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

/** The shrunk name of [JsonWriter.name]. */
fun JsonWriter.V0(name: String): JsonWriter = name(name)
