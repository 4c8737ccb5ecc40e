package unnamed

import java.time.LocalDate

/** A row of the issue table with its title's and brand's names, as the issue catalogue keeps it. */
data class IssueRecord(
    val magazineId: String,
    val cover: String?,
    val number: Int,
    val pages: Int,
    val isFree: Boolean?,
    val date: LocalDate?,
    val formatRatio: Float,
    val availableForSale: Boolean,
    val hasToc: Boolean,
    val availableFormats: List<String?>?,
    val isBookmarked: Boolean,
    val favoriteState: Int,
    val favoriteSynced: Boolean,
    val wantedOffline: Boolean,
    val downloadProgress: Int?,
    val lastSeenPage: Int?,
    val lastFav: Long,
    val storeProductId: String?,
    val periodicity: String?,
    val titleId: String,
    val titleName: String?,
    val brandId: String,
    val brandName: String?,
    val brandImage: String?,
    val titleNameNoAccent: String?
) {
    /** This issue as stored, bookmarked or not as [bookmarked] says. */
    fun toIssueEntity(bookmarked: Boolean): IssueRecord = copy(isBookmarked = bookmarked)
}
