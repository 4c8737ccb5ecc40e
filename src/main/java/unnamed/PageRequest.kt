package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

/** The account API's page of [key] (its terms, its privacy notice, ...): a title and an HTML body. */
class PageRequest(val key: String) : Query<PageRequest.Data> {

    class Data(val page: Page?) : Query.Data

    class Page(val key: String, val title: String?, val content: String?)

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("key").value(key)
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            val page = data[OPERATION_NAME] as Map<String, Any?>?
            return Data(page?.let { Page(it["key"] as String, it["title"] as String?, it["content"] as String?) })
        }
    }

    companion object {
        const val OPERATION_ID = "page-1"
        const val OPERATION_NAME = "Page"
        const val OPERATION_DOCUMENT = "query Page(\$key: String!) { Page(key: \$key) { key title content } }"
    }
}

/** The page, or the answer's first error (or a missing page) as an [IOException]. */
fun ApolloResponse<PageRequest.Data>.toPageResult(): Result<PageRequest.Page> {
    errors?.firstOrNull()?.let { return Result.failure(IOException(it.message)) }
    return data?.page?.let { Result.success(it) } ?: Result.failure(IOException("no page"))
}
