// Stands in for the obfuscated name of the kotlinx-coroutines FlowCollector that NeverEndingCollector feeds.
package unnamed

typealias ValueSink = kotlinx.coroutines.flow.FlowCollector<Any?>
