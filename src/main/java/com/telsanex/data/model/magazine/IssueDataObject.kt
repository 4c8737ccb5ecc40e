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
    // Release date order, then bookmark state between issues of the same date
    override fun compareTo(other: IssueDataObject): Int {
        // A missing release date sorts before every known one. Between equal dates, the
        // bookmarked issue sorts after.
        return compareValuesBy(this, other, { it.releaseDate }, { it.bookmarked })
    }

    override val isBookmarked: Boolean
        get() = bookmarked

    val isDownloaded: Boolean?
        get() = loaded
}
