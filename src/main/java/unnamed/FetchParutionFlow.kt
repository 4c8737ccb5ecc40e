/*
 * Sends one Apollo query for the given parution, wrapping parutionId as a present optional input,
 * and returns whatever ViewMessages.toResult makes of the response.
 */
package unnamed

class FetchParutionFlow(
    private val repository: AuthRepository,
    private val userId: String,
    private val appKey: String,
    private val parutionId: String
) {
    suspend operator fun invoke(): Any? {
        val dataSource = repository.remoteDataSource
        val response = dataSource.apolloClient
            .query(ParutionRequest(userId, appKey, OptionalInputs.present(parutionId)))
            .execute()
        return ViewMessages.toResult(response)
    }
}
