package unnamed

import com.apollographql.apollo3.api.CompiledFloatType
import com.apollographql.apollo3.api.ScalarType

/** The GraphQL Float scalar type. */
object NumberType {
    @JvmField val type: ScalarType = CompiledFloatType
}
