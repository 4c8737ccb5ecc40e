package unnamed

/** An article of a magazine, as a tracker follows it. */
data class MagazineArticle(val magazineId: String, val articleId: String)
