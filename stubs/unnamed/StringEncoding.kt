// Stands in for the obfuscated okio UTF-8 helper that KeyWeightFunction measures keys with.
package unnamed

object StringEncoding {
    fun toBytes(text: String): ByteArray = text.encodeToByteArray()
}
