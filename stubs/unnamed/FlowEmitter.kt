// Stands in for the obfuscated kotlinx-coroutines collector whose emit frame is the copy
// EmitFlowContinuation.
package unnamed

interface FlowEmitter : FlowCollector<Any?>
