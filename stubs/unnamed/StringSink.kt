// Stands in for an obfuscated library callback that receives list items with their index.
package unnamed

interface StringSink {
    fun write(item: ListItem, index: Int)
}
