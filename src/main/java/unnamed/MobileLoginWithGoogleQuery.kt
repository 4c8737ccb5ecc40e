/*
 * Defines one Apollo GraphQL operation, named MobileLoginWithGoogle, that carries a token and an
 * optional signup service. a gives its root field, b the response adapter, c the document text,
 * and d writes the variables as JSON. equals and hashCode compare both properties.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

class MobileLoginWithGoogleQuery(
  val token: String,
  val signupService: Optional<String?>,
) : zx7 {
  companion object {
    /**
     * One OperationDocuments shared by every instance; c returns its document text.
     */
    @JvmField
    val documents: OperationDocuments = OperationDocuments(21, 0)
  }

  override fun a(): com.apollographql.apollo3.api.CompiledField {
    val type = FieldArgs.notNullType(SessionType.type, "data", "name", "type")
    val emptyList = tp2.a
    val selections = MobileLoginWithGoogleQuerySelections.root
    // A root field named data with a non-null type, using tp2.a for both list arguments along with
    // the generated selections.
    return vd1("data", type, null, emptyList, emptyList, selections)
  }

  override fun b(): Adapter<Query.Data> = Adapters.obj(MobileLoginWithGoogleQueryDataAdapter)

  override fun c(): String = documents.document()

  override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // token is always written, and always first, through the non-null string adapter.
    writer.V0("token")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, this.token)
    val signupService = this.signupService
    // signupService is written only when it is present. For any other value nothing is written for
    // it, not even its name.
    if (signupService is Optional.Present<String?>) {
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
   * Combines the same two fields that equals compares: a token hash of 2 and a signupService hash
   * of 5 give 2 * 31 + 5 = 67.
   */
  override fun hashCode(): Int = signupService.hashCode() + token.hashCode() * 31

  /**
   * Returns the same fixed identifier for every instance, whatever its variables.
   */
  override fun id(): String = "e58ca7d99eae5a67d5f9b1d609bd26e5f4bbb713851f6503c2b725cd21a2662f"

  override fun name(): String = "MobileLoginWithGoogle"

  override fun toString(): String =
    "MobileLoginWithGoogleQuery(token=$token, signupService=$signupService)"
}
