/*
 * Gathers the content database together with one store for each kind of content: articles, tags,
 * categories, authors, sections, tag pages, category pages and videos.
 */
package unnamed

class ContentStores(
    private val contentClient: ContentClient,
    private val articleStore: ArticleStore,
    private val tagStore: TagStore,
    private val categoryStore: CategoryStore,
    private val authorStore: AuthorStore,
    private val sectionStore: SectionStore,
    private val tagPageStore: TagPageStore,
    private val categoryPageStore: CategoryPageStore,
    private val videoStore: VideoStore
)
