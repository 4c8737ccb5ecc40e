// Stands in for a shrunk library's file-name ordering settings (renamed in the build).
package unnamed

object NameSortConfig {
    @JvmField
    val charset = Charsets.UTF_8

    @JvmField
    var prefixLength = 8
}
