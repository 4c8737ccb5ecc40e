package unnamed

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The account API's lookup of an e-mail, whose address is set on the call ([email]) before it is
 * executed: whether an account has it, and whether that account has a password (else it signs in
 * by link or Google).
 */
class RequestBuilder : Query<RequestBuilder.Data> {
    var email: String? = null

    class Data(val exists: Boolean, val hasPassword: Boolean) : Query.Data

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("email").value(checkNotNull(email) { "no email set" })
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            val status = data[OPERATION_NAME] as Map<String, Any?>?
            return Data(status?.get("exists") == true, status?.get("hasPassword") == true)
        }
    }

    companion object {
        const val OPERATION_ID = "email-status-1"
        const val OPERATION_NAME = "EmailStatus"
        const val OPERATION_DOCUMENT = "query EmailStatus(\$email: String!) { EmailStatus(email: \$email) { exists hasPassword } }"
    }
}

/** Sets the e-mail that the call's [RequestBuilder] looks up. */
fun ApolloCall<RequestBuilder.Data>.email(email: String) {
    (operation as RequestBuilder).email = email
}
