/*
 * Converts an AuthPayload to and from JSON field by field, using the shared Adapters for the two
 * token strings and for the nested user and legal objects. toJson writes the five names in a fixed
 * sequence. fromJson reads names in any sequence, matching each against RESPONSE_NAMES, and builds
 * the payload once no known name is left.
 */
package unnamed

object AuthPayloadAdapter : JsonAdapter<AuthPayload> {

  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("__typename", "jwt", "jwtRefresh", "_user", "_legal")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthPayload) {
    // Names are written in the same order as RESPONSE_NAMES, including the nullable ones, so
    // fromJson can read the output back.
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("jwt")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.jwt)
    writer.name("jwtRefresh")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.jwtRefresh)
    writer.name("_user")
    Adapters.nullable(Adapters.obj(UserAdapterKey)).toJson(writer, customScalarAdapters, value.user)
    writer.name("_legal")
    Adapters.nullable(Adapters.obj(LegalAdapterKey)).toJson(writer, customScalarAdapters, value.legal)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthPayload {
    var typename: String? = null
    var jwt: String? = null
    var jwtRefresh: String? = null
    var user: UserProfile? = null
    var legal: LegalInfo? = null

    while (true) {
      // Each known name yields its index and its value is read with the matching adapter; any
      // other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> jwt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> jwtRefresh = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> user = Adapters.nullable(Adapters.obj(UserAdapterKey)).fromJson(reader, customScalarAdapters)
        4 -> legal = Adapters.nullable(Adapters.obj(LegalAdapterKey)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // __typename is required, and if it never appeared the !! throws a NullPointerException; the
    // other four fields simply stay null when absent.
    return AuthPayload(
      typename = typename!!,
      jwt = jwt,
      jwtRefresh = jwtRefresh,
      user = user,
      legal = legal
    )
  }
}
