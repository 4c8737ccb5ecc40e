// Stands in for a shrunk SDK's one-argument function interface (obfuscated; the merged classes
// that implement it answer apply()).
package unnamed

interface ValueFunction {
    fun apply(value: Any?): Any?
}
