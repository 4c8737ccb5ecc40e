package unnamed

/** An article of the news site, as its detail page shows it. */
interface NewsArticle
