// Stands in for an obfuscated library interface: a sink that reads a length of bytes from a source.
package unnamed

interface zc6 {
    fun a(source: uy7, length: Int)
}
