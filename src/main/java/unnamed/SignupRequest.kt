/*
 * Defines an Apollo mutation that sends an email, a name and an optional service, then reads back
 * one actionRequest string. serializeVariables writes the variables that the operation document
 * declares. DataAdapter reads the result from the map stored under the operation's name.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The account API's sign-up: it creates the account of [email] with [name] and mails it a link;
 * [actionRequest][Data.actionRequest] says the link went out. The service is sent only when present.
 */
class SignupRequest(val email: String, val name: String, val service: Optional<String>) : Mutation<SignupRequest.Data> {

    class Data(val actionRequest: String?) : Mutation.Data

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("email").value(email)
        writer.name("name").value(name)
        // An absent Optional leaves the key out entirely, so the server sees the variable as unset
        // rather than null.
        if (service is Optional.Present) writer.name("service").value(service.value)
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    /**
     * The root is a "data" field of the Mutation type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            // If the CreateSignupRequest object or its actionRequest field is missing, the result
            // is Data(null). A value that is not a map fails the cast.
            return Data((data[OPERATION_NAME] as Map<String, Any?>?)?.get("actionRequest") as String?)
        }
    }

    companion object {
        const val OPERATION_ID = "create-signup-request-1"
        const val OPERATION_NAME = "CreateSignupRequest"
        const val OPERATION_DOCUMENT = "mutation CreateSignupRequest(\$email: String!, \$name: String, \$service: String) { CreateSignupRequest(email: \$email, name: \$name, service: \$service) { actionRequest } }"
    }
}
