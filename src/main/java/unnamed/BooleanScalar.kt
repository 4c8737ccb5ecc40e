package unnamed

import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.ScalarType

/** The GraphQL Boolean scalar, under the names the compiled selections use. */
object BooleanScalar {
    @JvmField val SCALAR: ScalarType = CompiledBooleanType
}
