// Stands in for kotlinx.coroutines' ProducerCoroutine (internal to the library) as a shrunk
// channel-flow body reaches it: d is its channel, e a send on it, m closes it.
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

typealias iq7 = ProducerScope<Any?>

val iq7.d: SendChannel<Any?>
    get() = channel

suspend fun SendChannel<Any?>.e(element: Any?) = send(element)

fun iq7.m(cause: Throwable?) = channel.close(cause)
