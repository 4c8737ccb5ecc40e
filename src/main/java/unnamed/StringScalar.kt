package unnamed

import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.ScalarType

/** The GraphQL String scalar, under the names the compiled selections use. */
object StringScalar {
    @JvmField val type: ScalarType = CompiledStringType
    @JvmField val TYPE: ScalarType = type
}
