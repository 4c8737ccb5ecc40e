package unnamed

import com.telsanex.data.model.news.NewsItem

/** A news cell: view type 1001 with its picture, 1002 without. */
class SlideItem(val news: NewsItem) : ItemBase(if (news.isValidPicture()) 1001 else 1002)
