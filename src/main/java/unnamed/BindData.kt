package unnamed

import com.telsanex.data.model.news.NewsItem

/** A news row of a feed as a cell binds it: the news and its position in the feed. */
class BindData(val item: NewsItem?, val position: Int)
