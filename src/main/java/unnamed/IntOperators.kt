/*
 * Short name for Apollo's Optional.Absent, the Optional that holds no value.
 */
package unnamed

import com.apollographql.apollo3.api.Optional

typealias IntOperators = Optional.Absent
