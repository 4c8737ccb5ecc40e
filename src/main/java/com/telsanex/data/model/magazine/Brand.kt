/*
 * Brand record that can be bookmarked and passed through an Android Parcel by hand. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order, because a Parcel is read back
 * strictly in the order it was written.
 */
package com.telsanex.data.model.magazine

import android.os.Parcel
import android.os.Parcelable
import unnamed.Bookmarkable

data class Brand(
    override val id: String,
    override val title: String?,
    val description: String?,
    val type: String?,
    val image: String?,
    val position: Int? = null,
    val bookmarked: Boolean = false
) : Parcelable, Bookmarkable {

    override val isBookmarked: Boolean
        get() = bookmarked

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeString(image)
        // Presence flag followed by the value when set
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        parcel.writeInt(if (bookmarked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order,
            // and a null id throws here. For position 7 the parcel holds 1 then 7. For a null
            // position it holds only 0, and the second read is skipped.
            return Brand(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }

}
