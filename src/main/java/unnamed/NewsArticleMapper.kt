package unnamed

object NewsArticleMapper {
    /** The article of [response]; when the answer has no section, the article stays in [fallbackSection]. */
    fun toEntity(response: NewsArticleResponse, fallbackSection: NewsArticleDto.Section?): NewsArticleDto =
        response.article.let { if (it.section == null && fallbackSection != null) it.copy(section = fallbackSection) else it }
}
