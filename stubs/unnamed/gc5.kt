// Stands in for Apollo's Optional.presentIfNotNull.
package unnamed

import com.apollographql.apollo3.api.Optional

object gc5 {
    @JvmStatic
    fun <V> u(value: V?): Optional<V> = if (value == null) Optional.Absent else Optional.Present(value)
}
