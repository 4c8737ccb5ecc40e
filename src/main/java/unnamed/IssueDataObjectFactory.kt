/*
 * Builds an IssueDataObject from sixteen positional issue fields and serves as a function value,
 * so it can be passed wherever such a sixteen-argument builder is expected. Brand fields are left
 * null, and a load percentage is derived from download progress and page count.
 */
package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate

class IssueDataObjectFactory private constructor() :
    (String, String?, LocalDate?, Float, Boolean, String?, String?, String?, String?, Int, Boolean, Boolean, Int, Double, Long, Long) -> IssueDataObject {

    override fun invoke(
        id: String, fileName: String?, publicationDate: LocalDate?, imageRatio: Float, isFree: Boolean,
        storeProductId: String?, periodicity: String?, imageOverlayByStatus: String?,
        fullIssueImageUrl: String?, position: Int, isBookmarked: Boolean, downloadOrUpdateReady: Boolean,
        numberOfPages: Int, dowloadProgress: Double, timestamp: Long, timestampDl: Long
    ): IssueDataObject {
        // Progress is scaled by 100, divided by the page count and truncated, so 30 of 120 pages
        // gives 25. With zero pages the Double division yields infinity or NaN, which toInt turns
        // into Int.MAX_VALUE or 0.
        val percentProgressBar =
            (100 * dowloadProgress / numberOfPages).toInt()
        // Several arguments land in differently named fields: the overlay goes to titleId, the
        // image url to title, and position to number.
        return IssueDataObject(
            id = id,
            brandName = null,
            brandImage = null,
            brandDescription = null,
            releaseDate = publicationDate,
            image = fileName,
            imageRatio = imageRatio,
            free = isFree,
            storeProductId = storeProductId,
            periodicity = periodicity,
            loadPercentage = percentProgressBar,
            bookmarked = isBookmarked,
            loaded = downloadOrUpdateReady,
            lastFav = timestamp,
            lastDl = timestampDl,
            titleId = imageOverlayByStatus,
            title = fullIssueImageUrl,
            number = position
        )
    }

    companion object {
        /**
         * The two instances are distinct objects, but they behave the same because the factory
         * holds no state.
         */
        val defaultFactory: IssueDataObjectFactory = IssueDataObjectFactory()
        val magazineBrandFactory: IssueDataObjectFactory = IssueDataObjectFactory()
    }
}
