/*
 * Executes the RequestBuilder query with the email set, then converts the response with toResult.
 */
package unnamed

internal suspend inline fun UserSessionUseCase.requestCoroutine(email: String) =
    userOperations.apolloClient
        .query(RequestBuilder())
        .also { it.email(email) }
        .execute()
        .toResult()
