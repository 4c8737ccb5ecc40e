/*
 * Describes one GraphQL query: its fixed id, name and text, the single username variable it sends,
 * and how its answer is read. Apollo writes the variables with serializeVariables and hands the
 * answer to DataAdapter. DataAdapter casts the untyped map found under the operation's name into
 * Data and a nested Profile.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The account API's user of [username] (the name it signs in with), as the signed-in user may read
 * it: its profile, a fresh token, its role and the categories it follows.
 */
class UserByUsernameQuery(val username: String) : Query<UserByUsernameQuery.Data> {

    class Data(
        val id: String,
        val username: String?,
        val phone: String?,
        val role: String?,
        val token: String?,
        val profile: Profile?,
        val categories: List<String?>?,
    ) : Query.Data

    class Profile(val displayName: String?, val email: String?, val verified: Boolean?, val premium: Boolean?)

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Sends username as the only variable, matching $username in OPERATION_DOCUMENT.
        writer.name("username").value(username)
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            // The user object is looked up by OPERATION_NAME, so that constant must match the
            // field selected in the document. A null or absent user makes this cast throw.
            val user = data[OPERATION_NAME] as Map<String, Any?>
            // A null or missing profile gives a null Profile rather than an error.
            val profile = (user["profile"] as Map<String, Any?>?)?.let {
                Profile(it["displayName"] as String?, it["email"] as String?, it["verified"] as Boolean?, it["premium"] as Boolean?)
            }
            // Only id must be a non-null string. Every other field may be null or missing, and
            // categories may contain null entries.
            return Data(
                user["id"] as String, user["username"] as String?, user["phone"] as String?, user["role"] as String?,
                user["token"] as String?, profile, user["categories"] as List<String?>?,
            )
        }
    }

    companion object {
        const val OPERATION_ID = "user-by-username-1"
        const val OPERATION_NAME = "User"
        /**
         * Selects exactly the fields that read extracts. A field added here stays ignored until
         * read maps it.
         */
        const val OPERATION_DOCUMENT = "query User(\$username: String!) { User(username: \$username) { id username phone role token profile { displayName email verified premium } categories } }"
    }
}
