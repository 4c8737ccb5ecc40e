package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads MobileLoginWithGoogleQuery's answer into [MobileLoginWithGoogleData]. */
object MobileLoginWithGoogleQueryDataAdapter : Adapter<Query.Data> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.Data {
        val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
        val session = data["MobileLoginWithGoogle"] as Map<String, Any?>?
        return MobileLoginWithGoogleData(session?.get("accessToken") as String?, session?.get("refreshToken") as String?, session?.get("userId") as String?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.Data) {
        throw UnsupportedOperationException("MobileLoginWithGoogleQuery's answer is only read")
    }
}
