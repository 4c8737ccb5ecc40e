/*
 * Builds one IssueDataObject from a flat list of issue attributes, copying each argument into a
 * single field with no conversion or default.
 */
package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate

class IssueDataFactory2(private val receiver: DatabaseHolder) {
    /**
     * date is the only argument passed by position; Kotlin allows that after named ones only when
     * they sit at their own positions, so it fills IssueDataObject's fifth parameter, and
     * reordering id through brandDescription would break the call.
     */
    operator fun invoke(
        id: String,
        titleId: String?,
        periodicity: String?,
        issueNumber: String?,
        progress: Int,
        date: LocalDate?,
        ratio: Float,
        title: String?,
        titleImageURL: String?,
        titleName: String?,
        isFree: Boolean,
        imageURL: String?,
        titleFavorite: String?,
        isFavorite: Boolean,
        downloadProgressionFav: Int?,
        downloadProgressionDL: Int?,
        userLastSeenPage: Int
    ): IssueDataObject = IssueDataObject(
        id = id,
        brandName = title,
        brandImage = titleImageURL,
        brandDescription = titleName,
        date,
        image = titleId,
        imageRatio = ratio,
        free = isFree,
        storeProductId = imageURL,
        periodicity = titleFavorite,
        titleId = issueNumber,
        title = periodicity,
        bookmarked = isFavorite,
        number = progress,
        lastSeenPage = downloadProgressionFav,
        userLastSeenPage = downloadProgressionDL,
        pagesCount = userLastSeenPage
    )
}
