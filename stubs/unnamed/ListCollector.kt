// Stands in for the obfuscated kotlinx-coroutines collector whose emit frame is the copy
// ListEmitContinuation.
package unnamed

interface ListCollector : FlowCollector<Any?>
