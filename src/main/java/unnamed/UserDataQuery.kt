/*
 * Sends a UserDataInput as the single input variable and reads back one optional token. Variables
 * are written through the input's toMap, so optionals that are absent are left out of the JSON.
 * DataAdapter then picks subscriptionToken from the userData object.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.writeAny

/** The reader's user data for a brand: the subscription token the content API gives them. */
class UserDataQuery(val input: UserDataInput) : Query<UserDataQuery.Data> {

    class Data(val subscriptionToken: String?) : Query.Data

    override fun id(): String = "user-data-1"

    override fun name(): String = "UserData"

    override fun document(): String =
        "query UserData(\$input: UserDataInput!) { userData(input: \$input) { subscriptionToken } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // writeAny writes the map as a JSON object, with contentLevel as its enum name and brand
        // as a nested object.
        writer.writeAny(input.toMap())
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            // A null or missing userData, or a missing token, gives Data with a null token instead
            // of failing.
            return Data((data["userData"] as Map<String, Any?>?)?.get("subscriptionToken") as String?)
        }
    }
}
