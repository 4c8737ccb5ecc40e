package com.telsanex.data.model.magazine

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import unnamed.IssueData
import unnamed.IssueSummary

@Parcelize
data class IssueDataObject(
    override val id: String,
    val brandName: String?,
    val brandImage: String?,
    val brandDescription: String?,
    val releaseDate: LocalDate?,
    val image: String?,
    val imageRatio: Float,
    val free: Boolean,
    val storeProductId: String?,
    val periodicity: String?,
    val loadPercentage: Int? = null,
    val bookmarked: Boolean,
    val loaded: Boolean? = null,
    val lastFav: Long? = null,
    val lastDl: Long? = null,
    val titleId: String? = null,
    override val title: String? = null,
    override val number: Int,
    val lastSeenPage: Int? = null,
    override val userLastSeenPage: Int? = null,
    val pagesCount: Int? = null
) : Parcelable, IssueSummary, IssueData, Comparable<IssueDataObject> {
    // Release date order (when both are known) combined with bookmark state
    override fun compareTo(other: IssueDataObject): Int {
        // If either release date is missing, only bookmark state counts. For example, bookmarked
        // against not bookmarked gives 0 + 1 = 1, so the bookmarked issue sorts after.
        return when {
            releaseDate != null && other.releaseDate != null ->
                releaseDate.compareTo(other.releaseDate)
            else -> 0
        } + bookmarked.compareTo(other.bookmarked)
    }

    override val isBookmarked: Boolean
        get() = bookmarked

    val isDownloaded: Boolean?
        get() = loaded
}
