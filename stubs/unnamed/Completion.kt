// Stands in for the obfuscated completion that a batch of loaders or a safe run reports to: the
// channel they close, with null on success or the failure.
package unnamed

fun interface Completion {
    fun complete(cause: Throwable?)
}
