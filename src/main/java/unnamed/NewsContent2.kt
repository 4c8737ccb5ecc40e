package unnamed

import com.telsanex.data.model.news.FocusPoint
import java.time.OffsetDateTime

/** An article's detail: its page's header, HTML body and scripts, authors, picture and rights. */
data class NewsContent2(
    private val apiId: String,
    val publicId: String?,
    val title: String?,
    val header: String?,
    val contentHtml: String?,
    val contentScripts: String?,
    val category: String?,
    val url: String?,
    val publicationDate: OffsetDateTime?,
    val readingTime: Int?,
    val authors: List<String>?,
    override val picUrl: String?,
    override val picUrlTemplate: String?,
    override val ratio: Float?,
    override val focusPoint: FocusPoint?,
    val pictureCredit: String?,
    val isPremium: Boolean,
    val isFavorite: Boolean,
    private val saved: Boolean,
    private val userSaved: Boolean?,
    /** The article's embedded player code, when its header is an embed rather than a picture. */
    val embedCode: String? = null,
    /** The shared-element name of the picture the article was opened from. */
    val transitionName: String? = null,
) : NewsArticle, PictureSource, SavableItem {
    override fun getApiId() = apiId

    override fun getSaved() = saved

    override fun getUserSaved() = userSaved

    /** The address to share: the page's, with the brand's marks of a link shared from the app. */
    /** The article's id in the video players' tracking. */
    val trackingId: String? get() = publicId

    fun urlWithUtm(brandSetup: BrandSetup): String? {
        val page = url ?: return null
        val query = brandSetup.shareUtmQuery
        return if (query.isEmpty()) page else page + (if ('?' in page) "&" else "?") + query
    }
}
