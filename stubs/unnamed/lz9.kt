// Stands in for an obfuscated library interface: a value that is produced on demand.
package unnamed

interface lz9 {
    fun m(): Any?
}
