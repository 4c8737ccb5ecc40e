package unnamed

import com.telsanex.data.model.news.NewsItem

/** A news row of a section, drawn with the row layout [viewType]. */
class NewsRowItem(val newsItem: NewsItem, val viewType: Int)
