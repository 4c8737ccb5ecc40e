/*
 * Category record that can be bookmarked and passed through a Parcel by hand, carrying its
 * childCount and hex colour string along unchanged.
 */
package com.telsanex.data.model.magazine

import android.os.Parcel
import android.os.Parcelable
import unnamed.Bookmarkable

data class Category(
    override val id: String,
    override val title: String?,
    val subtitle: String?,
    val description: String?,
    val childCount: Int,
    val bookmarked: Boolean,
    val hexColor: String?
) : Parcelable, Bookmarkable {

    override val isBookmarked: Boolean
        get() = bookmarked

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeInt(childCount)
        parcel.writeInt(if (bookmarked) 1 else 0)
        parcel.writeString(hexColor)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Reads mirror the writeToParcel order exactly, including bookmarked before hexColor.
            // The !! makes a null id throw, and any nonzero int reads back as bookmarked.
            return Category(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
