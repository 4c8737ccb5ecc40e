package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The account API's access of user [userId] to one issue ([parutionId]) of the app [appKey]:
 * [access][Data.access] is true when the user's rights open it. The issue is sent only when present.
 */
class ParutionRequest(val userId: String, val appKey: String, val parutionId: Optional<String>) : Query<ParutionRequest.Data> {

    class Data(val parutionId: String?, val access: Boolean) : Query.Data

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("userId").value(userId)
        writer.name("appKey").value(appKey)
        if (parutionId is Optional.Present) writer.name("parutionId").value(parutionId.value)
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            val parution = data[OPERATION_NAME] as Map<String, Any?>?
            return Data(parution?.get("parutionId") as String?, parution?.get("access") == true)
        }
    }

    companion object {
        const val OPERATION_ID = "parution-1"
        const val OPERATION_NAME = "Parution"
        const val OPERATION_DOCUMENT = "query Parution(\$userId: String!, \$appKey: String!, \$parutionId: String) { Parution(userId: \$userId, appKey: \$appKey, parutionId: \$parutionId) { parutionId access } }"
    }
}
