package unnamed

import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.ScalarType

/** The GraphQL Int scalar of a connection's total count. */
object CountType {
    @JvmField
    val type: ScalarType = CompiledIntType
}
