/*
 * Builds an IssueDataObject from fourteen positional values. It also implements the matching
 * fourteen-argument function type, so an instance can be passed wherever such a lambda is
 * expected. invoke only forwards its arguments unchanged to createIssueDataObject. The companion
 * holds two shared instances, created with factoryIndex 0 and 1.
 */
package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate

class IssueDataObjectFactory2(
    @JvmField val factoryIndex: Int
) : (String, String?, String?, String?, Int, LocalDate?, Float, String?, String?, String?, Boolean, String?, String?, Boolean) -> IssueDataObject {
    /**
     * Parameters do not reach fields of the same name. For example, itemId fills id, owner fills
     * title, backgroundThumbnailId fills image, cost fills imageRatio, isDownloaded fills free,
     * pdfUrl fills storeProductId and isAlreadyPurchased fills bookmarked. A caller must therefore
     * put each value in the slot that leads to the intended field.
     */
    fun createIssueDataObject(
        itemId: String,
        backgroundThumbnailId: String?,
        owner: String?,
        backgroundThumbnailAccess: String?,
        imagesCount: Int,
        publishedAt: LocalDate?,
        cost: Float,
        defaultCoverId: String?,
        typeId: String?,
        issueCreatedAt: String?,
        isDownloaded: Boolean,
        pdfUrl: String?,
        coverAccess: String?,
        isAlreadyPurchased: Boolean
    ): IssueDataObject =
        IssueDataObject(
            id = itemId,
            brandName = defaultCoverId,
            brandImage = typeId,
            brandDescription = issueCreatedAt,
            releaseDate = publishedAt,
            image = backgroundThumbnailId,
            imageRatio = cost,
            free = isDownloaded,
            storeProductId = pdfUrl,
            periodicity = coverAccess,
            bookmarked = isAlreadyPurchased,
            titleId = backgroundThumbnailAccess,
            title = owner,
            number = imagesCount,
        )

    /**
     * Callers of the function type pass values by position, so the argument order here must stay
     * identical to the type's parameter list.
     */
    override fun invoke(
        itemId: String,
        backgroundThumbnailId: String?,
        owner: String?,
        backgroundThumbnailAccess: String?,
        imagesCount: Int,
        publishedAt: LocalDate?,
        cost: Float,
        defaultCoverId: String?,
        typeId: String?,
        issueCreatedAt: String?,
        isDownloaded: Boolean,
        pdfUrl: String?,
        coverAccess: String?,
        isAlreadyPurchased: Boolean
    ): IssueDataObject =
        createIssueDataObject(
            itemId,
            backgroundThumbnailId,
            owner,
            backgroundThumbnailAccess,
            imagesCount,
            publishedAt,
            cost,
            defaultCoverId,
            typeId,
            issueCreatedAt,
            isDownloaded,
            pdfUrl,
            coverAccess,
            isAlreadyPurchased
        )

    companion object {
        @JvmField val PLAIN_INSTANCE = IssueDataObjectFactory2(0)
        @JvmField val ALTERNATE_INSTANCE = IssueDataObjectFactory2(1)
    }
}
