/*
 * Bookmarkable issue contract with a Default implementation whose Parcel code Parcelize generates.
 * Its isBookmarked returns the bookmarked constructor flag.
 */
package com.telsanex.data.model.magazine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.Bookmarkable

interface IssueBookmark : Bookmarkable {
@Parcelize
class Default(
        override val id: String,
        override val title: String?,
        val bookmarked: Boolean,
        ) : Parcelable, IssueBookmark {
        override val isBookmarked: Boolean
            get() = bookmarked
    }
}
