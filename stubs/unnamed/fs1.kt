// Stands in for the obfuscated name of kotlinx.coroutines' CoroutineScope.
package unnamed

typealias fs1 = kotlinx.coroutines.CoroutineScope
