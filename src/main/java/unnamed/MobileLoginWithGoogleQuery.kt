package unnamed

class MobileLoginWithGoogleQuery(
  val token: String,
  val signupService: cu6,
) : zx7 {
  companion object {
    @JvmField
    val documents: OperationDocuments = OperationDocuments(21, 0)
  }

  override fun a(): com.apollographql.apollo3.api.CompiledField {
    val type = FieldArgs.notNullType(SessionType.type, "data", "name", "type")
    val emptyList = tp2.a
    val selections = MobileLoginWithGoogleQuerySelections.root
    return vd1("data", type, null, emptyList, emptyList, selections)
  }

  override fun b(): go6 = Adapters.obj(MobileLoginWithGoogleQueryDataAdapter)

  override fun c(): String = documents.document()

  override fun d(writer: gk4, customScalarAdapters: uv1) {
    writer.V0("token")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, this.token)
    val signupService = this.signupService
    // signupService is written only when it is a zt6. For any other value nothing is written for
    // it, not even its name.
    if (signupService is zt6) {
      writer.V0("signupService")
      Adapters.listOfNullable(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, signupService)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MobileLoginWithGoogleQuery) {
      return false
    }
    if (token != other.token) {
      return false
    }
    if (signupService != other.signupService) {
      return false
    }
    return true
  }

  /**
   * Uses the same two fields that equals compares, so equal queries hash alike: token.hashCode() *
   * 31 + signupService.hashCode().
   */
  override fun hashCode(): Int = signupService.hashCode() + token.hashCode() * 31

  override fun id(): String = "e58ca7d99eae5a67d5f9b1d609bd26e5f4bbb713851f6503c2b725cd21a2662f"

  override fun name(): String = "MobileLoginWithGoogle"

  override fun toString(): String =
    "MobileLoginWithGoogleQuery(token=$token, signupService=$signupService)"
}
