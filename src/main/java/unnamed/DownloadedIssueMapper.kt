package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate

/**
 * Builds the IssueDataObject of a downloaded issue from a select_downloads row. The download
 * percentage is that of loaded pages among all pages (0 for an issue without pages).
 */
object DownloadedIssueMapper {
    operator fun invoke(
        id: String,
        cover: String?,
        releaseDate: LocalDate?,
        formatRatio: Float,
        isFree: Boolean,
        storeProductId: String?,
        periodicity: String?,
        titleId: String,
        titleName: String?,
        number: Int,
        favorite: Boolean,
        wantedOffline: Boolean,
        pages: Int,
        loadedCount: Double,
        lastDl: Long
    ): IssueDataObject = IssueDataObject(
        id = id,
        brandName = null,
        brandImage = null,
        brandDescription = null,
        releaseDate = releaseDate,
        image = cover,
        imageRatio = formatRatio,
        free = isFree,
        storeProductId = storeProductId,
        periodicity = periodicity,
        loadPercentage = if (pages > 0) (100 * loadedCount / pages).toInt() else 0,
        bookmarked = favorite,
        loaded = wantedOffline,
        lastDl = lastDl,
        titleId = titleId,
        title = titleName,
        number = number,
        pagesCount = pages
    )
}
