/*
 * Converts a UserProfile to and from JSON with Apollo's nullable string and boolean adapters,
 * field by field. Every field is optional, so a missing key simply leaves its property null.
 */
package unnamed

import com.apollographql.apollo3.api.NullableBooleanAdapter

object UserAdapterKey : JsonAdapter<UserProfile> {
    /**
     * The order of this list fixes the index that selectName returns, and fromJson's when matches
     * on that index. Reordering the list would read values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("id", "hashEmailSHA256", "isSignup", "hasPMSAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfile {
        var id: String? = null
        var hashEmailSHA256: String? = null
        var isSignup: Boolean? = null
        var hasPMSAccount: Boolean? = null
        // Keeps reading until selectName gives an index outside 0..3, then stops. For example, an
        // answer holding only "isSignup": true yields UserProfile(null, null, true, null).
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hashEmailSHA256 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isSignup = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> hasPMSAccount = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserProfile(id, hashEmailSHA256, isSignup, hasPMSAccount)
    }

    /**
     * Writes all four names in the order of RESPONSE_NAMES, including null values. It does not
     * open or close the enclosing JSON object itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfile) {
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("hashEmailSHA256")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.hashEmailSHA256)
        writer.name("isSignup")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSignup)
        writer.name("hasPMSAccount")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPMSAccount)
    }
}
