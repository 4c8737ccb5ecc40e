// Stands in for the obfuscated kotlinx-coroutines collector whose emit frame is the copy
// CollectFlowContinuation.
package unnamed

interface ValueCollector : FlowCollector<Any?>
