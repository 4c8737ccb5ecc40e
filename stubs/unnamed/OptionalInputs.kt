// Stands in for another name of Apollo's Optional (an operation's input that may be left out).
package unnamed

import com.apollographql.apollo3.api.Optional

typealias OptionalInputs<V> = Optional<V>
