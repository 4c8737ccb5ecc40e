/*
 * Describes a news entry that is also a PictureSource, exposing its text, saved state, an image
 * resizer and a brand-specific share URL.
 */
package unnamed

interface NewsContent : PictureSource {
    val apiId: String
    val title: String?
    val category: String?
    val readingTime: Int?
    val webUrl: String?
    val saved: Boolean
    val userSaved: Boolean?
    val tagName: String?
    val resizer: ImageResizer

    fun urlWithUtm(brandSetup: BrandSetup): String?
}
