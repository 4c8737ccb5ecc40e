package unnamed

/**
 * A [RemoteDataSource] is a data source backed by a remote repository.
 *
 * @property remoteRepository The repository to use to source data.
 */
class RemoteDataSource(private val remoteRepository: NewsRemoteRepository) : RemoteSource {
}
