package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/** Apollo's [Query] under its shrunk member names: a root field, b adapter, c document, d variables. */
interface zx7 : Query<Query.Data> {
    fun a(): CompiledField

    fun b(): Adapter<Query.Data>

    fun c(): String

    fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)

    override fun rootField(): CompiledField = a()

    override fun adapter(): Adapter<Query.Data> = b()

    override fun document(): String = c()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = d(writer, customScalarAdapters)
}
