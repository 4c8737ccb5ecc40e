package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate

/** The stored issues: their database and the files of their pages. */
class IssueStore(
    val database: AppDatabase,
    private val storage: StorageHelper,
    val dispatchers: AppDispatchers
) {
    fun deleteByPage(page: Int, pdf: Boolean, issueId: String) {
        storage.pageFile(page, pdf, issueId).delete()
    }

    /** Builds an issue of the user's reading list from a select_last_access row. */
    fun issueDataObjectMapper(
        id: String,
        cover: String?,
        titleName: String?,
        titleId: String,
        number: Int,
        releaseDate: LocalDate?,
        formatRatio: Float,
        brandName: String?,
        brandImage: String?,
        brandDescription: String?,
        isFree: Boolean,
        storeProductId: String?,
        periodicity: String?,
        favorite: Boolean,
        lastSeenPage: Int?,
        userLastSeenPage: Int?,
        pages: Int
    ): IssueDataObject = IssueDataObject(
        id = id,
        brandName = brandName,
        brandImage = brandImage,
        brandDescription = brandDescription,
        releaseDate = releaseDate,
        image = cover,
        imageRatio = formatRatio,
        free = isFree,
        storeProductId = storeProductId,
        periodicity = periodicity,
        bookmarked = favorite,
        titleId = titleId,
        title = titleName,
        number = number,
        lastSeenPage = lastSeenPage,
        userLastSeenPage = userLastSeenPage,
        pagesCount = pages
    )
}
