package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telsanex.avengers.slideshow.SlideshowFragment
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

object Factories {

    fun newSlideshowFragment(id: String?, publicId: Int?, url: String?, atIndex: Int): SlideshowFragment =
        SlideshowFragment().apply {
            arguments = bundleOf("id" to id, "public_id" to publicId, "url" to url, "at_index" to atIndex)
        }

    /**
     * The category graph's direction to [news] of [tag]. [defaults] flags, one bit per argument
     * from bit 0, those left at their defaults: bit 0 [newsId] (null), bit 1 [position] (-1).
     */
    fun newsDirection(newsId: String?, position: Int, news: NewsItem, tag: Tag, defaults: Int): NavDirections =
        TagNewsDirection(
            news,
            if (defaults and 1 != 0) null else newsId,
            if (defaults and 2 != 0) -1 else position,
            tag,
            false
        )

    /** The slideshow tabs' page of [category]: its slideshows. */
    fun newCategoryPage(category: Category): SlideshowListFragment =
        SlideshowListFragment().apply { arguments = bundleOf("category" to category) }
}
