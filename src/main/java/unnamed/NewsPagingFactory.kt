package unnamed

import androidx.paging.PagingSource
import com.telsanex.data.model.news.Tag
import com.telsanex.data.model.news.NewsItem

/**
 * The shrinker's merged paging-source factory; [kind] chose the list. The tree holds only the
 * tag list's kind (24): the stored news of [tag].
 */
class NewsPagingFactory(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val repository: NewsRepositoryImpl,
    private val tag: Tag
) : () -> PagingSource<Int, NewsItem> {
    override fun invoke(): PagingSource<Int, NewsItem> = repository.tagNewsPagingSource(tag)
}
