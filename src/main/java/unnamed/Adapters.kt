package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * Apollo's built-in adapters, under the names the generated adapters call them by.
 * `indexedAdapter6`/`nullableAdapter6`/`nullableAdapter2` are the String, nullable String and
 * nullable Double adapters of the obfuscated `yc`.
 */
object Adapters {
    @JvmField val StringAdapter: Adapter<String> = com.apollographql.apollo3.api.StringAdapter
    @JvmField val NonNullStringAdapter: Adapter<String> = StringAdapter
    @JvmField val indexedAdapter6: Adapter<String> = StringAdapter
    @JvmField val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo3.api.NullableStringAdapter
    @JvmField val nullableString: Adapter<String?> = NullableStringAdapter
    @JvmField val nullableAdapter6: Adapter<String?> = NullableStringAdapter
    @JvmField val NullableDoubleAdapter: Adapter<Double?> = com.apollographql.apollo3.api.NullableDoubleAdapter
    @JvmField val nullableAdapter2: Adapter<Double?> = NullableDoubleAdapter

    fun <T : Any> nullable(adapter: Adapter<T>) = adapter.nullable()

    fun <T> list(adapter: Adapter<T>) = adapter.list()

    fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false) = adapter.obj(buffered)

    /** For an optional input field: writes the value of a present Optional. */
    fun <T> listOfNullable(adapter: Adapter<T>) = adapter.present()
}
