// Stands in for the obfuscated name of kotlinx.coroutines' ProducerScope (a callbackFlow body's
// receiver).
package unnamed

typealias ProducerContext = kotlinx.coroutines.channels.ProducerScope<Any?>
