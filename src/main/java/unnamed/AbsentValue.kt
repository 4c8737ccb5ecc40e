/*
 * Exposes Apollo's Optional.Absent as a static INSTANCE field for Java callers.
 */
package unnamed

import com.apollographql.apollo3.api.Optional

object AbsentValue {
    @JvmField
    val INSTANCE = Optional.Absent
}
