// Stands in for the unidentified library's repository whose suspend loadInternal
// RepositoryContinuation resumes: a load hands the source it read from (the repository's own
// when none is given) to the callback and returns it.
package unnamed

class DataRepository(private val source: DataSource?) {
    companion object {
        @JvmStatic
        suspend fun loadInternal(repository: DataRepository, source: DataSource?, callback: ResultCallback?): Any? {
            val loaded = source ?: repository.source
            callback?.onResult(loaded)
            return loaded
        }
    }
}
