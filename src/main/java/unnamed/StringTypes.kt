package unnamed

import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.ScalarType

/** The GraphQL String scalar type, under the names the compiled selections use. */
object StringTypes {
    @JvmField val StringType: ScalarType = CompiledStringType
    @JvmField val string: ScalarType = StringType
    @JvmField val type: ScalarType = StringType
}
