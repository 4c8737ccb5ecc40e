package unnamed

import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.ScalarType

/** The GraphQL Int scalar, under the names the compiled selections use. */
object IntScalar {
    @JvmField val SCALAR: ScalarType = CompiledIntType
}
