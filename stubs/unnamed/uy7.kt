// Stands in for an obfuscated byte source (an input stream's read and close).
package unnamed

import java.io.Closeable

interface uy7 : Closeable {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
