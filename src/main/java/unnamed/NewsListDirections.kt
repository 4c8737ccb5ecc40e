package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Category

/** To a news list of [category]: [listType] 0 the latest news, 2 the most popular, under [title]. */
class NewsListDirections(private val category: Category, private val listType: Int, private val title: String) : Destination {
    override val actionId: Int get() = R.id.navigation_section_news

    override val arguments: Bundle get() = bundleOf("category" to category, "listType" to listType, "title" to title)
}
