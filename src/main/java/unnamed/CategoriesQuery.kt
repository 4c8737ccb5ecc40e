/*
 * An Apollo query for the news categories, with no variables, whose result is read from a plain
 * map by a read-only adapter. DataAdapter turns each category map into a Category, and id(),
 * name() and document() return the companion's constants.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/** The news categories of the home's tabs, in the order of the tabs; the home itself is `root`. */
class CategoriesQuery : Query<CategoriesQuery.Data> {

    class Data(val categories: List<Category>?) : Query.Data

    class Category(val id: String, val slug: String?, val title: String?, val root: Boolean)

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            // A null or missing categories entry gives Data(null), not an empty list.
            val list = data["categories"] as List<Map<String, Any?>>?
            return Data(list?.map {
                // id must be a string; slug and title may be null. root is true only for the
                // boolean true, so null, a missing key or any other value gives false.
                Category(it["id"] as String, it["slug"] as String?, it["title"] as String?, it["root"] == true)
            })
        }
    }

    companion object {
        const val OPERATION_ID = "categories-1"
        const val OPERATION_NAME = "Categories"
        const val OPERATION_DOCUMENT = "query Categories { categories { id slug title root } }"
    }
}
