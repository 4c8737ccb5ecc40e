/*
 * Maps a flat set of issue values onto an IssueDataObject. brandName fills both title and
 * brandName, staticPoster becomes titleId, downloadSize becomes number and downloaded becomes
 * loaded. Brand description and brand image are always null.
 */
package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate

object IssueDataFactory {
    /**
     * loadPercentage is computed in Double, then truncated: 3.0 loaded of 8 pages gives 37.5,
     * stored as 37. With totalPages 0, a loadedPages of 0.0 gives NaN, which toInt turns into 0,
     * while any positive loadedPages gives Infinity, which becomes Int.MAX_VALUE.
     */
    operator fun invoke(
        id: String,
        image: String?,
        releaseDate: LocalDate?,
        imageRatio: Float,
        free: Boolean,
        storeProductId: String?,
        periodicity: String?,
        staticPoster: String,
        brandName: String?,
        downloadSize: Int,
        bookmarked: Boolean,
        ignoredInt2: Int,
        ignoredBoolean: Boolean,
        downloaded: Boolean,
        totalPages: Int,
        loadedPages: Double,
        lastFavorite: Long
    ): IssueDataObject = IssueDataObject(
        id = id,
        title = brandName,
        brandDescription = null,
        brandImage = null,
        releaseDate = releaseDate,
        image = image,
        imageRatio = imageRatio,
        free = free,
        storeProductId = storeProductId,
        periodicity = periodicity,
        loadPercentage = (100 * loadedPages / totalPages).toInt(),
        bookmarked = bookmarked,
        loaded = downloaded,
        lastFav = lastFavorite,
        titleId = staticPoster,
        brandName = brandName,
        number = downloadSize
    )
}
