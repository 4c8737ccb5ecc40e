// Stands in for the obfuscated completion that a batch of loaders or a safe run reports to: the
// channel they close, with null on success or the failure. A batch's loaders also send their
// values on it.
package unnamed

interface Completion {
    fun complete(cause: Throwable?)

    suspend fun send(value: Any?)
}
