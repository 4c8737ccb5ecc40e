/*
 * Fetches one page by key through the page service's api, executing the call inside this suspend
 * function and converting the reply with toPageResult.
 */
package unnamed

class FetchPageCoroutine(
    private val repository: AuthRepository,
    private val pageKey: String
) {
    suspend operator fun invoke(): Any {
        val pageService = repository.pageService
        return pageService.api.fetchPage(PageRequest(pageKey)).execute().toPageResult()
    }
}
