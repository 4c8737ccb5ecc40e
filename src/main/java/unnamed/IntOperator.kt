/*
 * Short name for Apollo's Optional of any nullable value.
 */
package unnamed

import com.apollographql.apollo3.api.Optional

typealias IntOperator = Optional<Any?>
