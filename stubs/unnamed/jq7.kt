// Stands in for the obfuscated name of kotlinx.coroutines' ProducerScope (a channel flow's body).
package unnamed

import kotlinx.coroutines.channels.ProducerScope

typealias jq7 = ProducerScope<Any?>
