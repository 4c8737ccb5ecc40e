// Stands in for a shrunk SDK's one-argument callback (obfuscated) that returns nothing.
package unnamed

interface ItemCallback {
    fun invoke(p0: Any?)
}
