package unnamed

import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.ScalarType

/** The GraphQL Int scalar of an article body's reading time, in minutes. */
object ReadingTimeType {
    @JvmField
    val type: ScalarType = CompiledIntType
}
