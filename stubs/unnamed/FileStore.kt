// Stands in for the obfuscated file store whose suspending write has FileWriteContinuation as its frame.
package unnamed

interface FileStore {
    suspend fun write(data: ByteArray?)
}
