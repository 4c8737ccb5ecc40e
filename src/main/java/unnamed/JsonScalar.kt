package unnamed

import com.apollographql.apollo3.api.CustomScalarType

/** The account schema's JSON scalar. */
object JsonScalar {
    @JvmField val type = CustomScalarType("JSON", "kotlin.Any")
}
