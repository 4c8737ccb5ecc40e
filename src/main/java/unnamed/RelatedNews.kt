package unnamed

import com.telsanex.data.model.news.NewsItem

/** The articles shown under an article. */
class RelatedNews(val items: List<NewsItem>)
