// Stands in for the other interface that R8 merged into PlayCoreLogger: fail() throws with the
// logger's tag.
package unnamed

interface Logger4 {
    fun fail(): Any
}
