package unnamed

import com.apollographql.apollo3.api.CustomScalarType

/** The custom scalar "DateTime" of the content API: an ISO-8601 date and time with its offset. */
object LongFormat {
    @JvmField
    val type = CustomScalarType("DateTime", "kotlin.String")
}
