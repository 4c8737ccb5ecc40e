// Stands in for an obfuscated callback that TaggedHolder (kind 0) binds to itself and its data
// source.
package unnamed

class CallbackLambda(private val owner: TaggedHolder, private val source: DataSource, private val kind: Int)
