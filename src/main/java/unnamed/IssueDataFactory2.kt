package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate

/**
 * receiver is not used by invoke.
 */
class IssueDataFactory2(private val receiver: DatabaseHolder) {
    /**
     * date is passed positionally between named arguments, so it must stay the fifth constructor
     * parameter. progress maps to downloadProgression.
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
        title = title,
        titleImageURL = titleImageURL,
        titleName = titleName,
        date,
        titleId = titleId,
        ratio = ratio,
        isFree = isFree,
        imageURL = imageURL,
        titleFavorite = titleFavorite,
        issueNumber = issueNumber,
        periodicity = periodicity,
        isFavorite = isFavorite,
        downloadProgression = progress,
        downloadProgressionFav = downloadProgressionFav,
        downloadProgressionDL = downloadProgressionDL,
        userLastSeenPage = userLastSeenPage
    )
}
