// Stands in for the obfuscated (R8-merged) kotlinx-coroutines collector that NeverEndingCollector
// builds: each value goes on to the target; [kind] is the merged class's branch selector.
package unnamed

class ForwardingCollector(private val target: ValueSink, @Suppress("UNUSED_PARAMETER") kind: Int) : ValueSink {
    override suspend fun emit(value: Any?) = target.emit(value)
}
