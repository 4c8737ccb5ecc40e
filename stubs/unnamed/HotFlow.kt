// Stands in for the obfuscated name of kotlinx-coroutines' SharedFlow that NeverEndingCollector collects.
package unnamed

typealias HotFlow = kotlinx.coroutines.flow.SharedFlow<Any?>
