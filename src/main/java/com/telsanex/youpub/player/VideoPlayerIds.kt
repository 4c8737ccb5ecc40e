/*
 * Carries a pair of player id strings, one for autoplay on and one for autoplay off, and writes
 * and reads them through a Parcel in matching order.
 */
package com.telsanex.youpub.player

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VideoPlayerIds(
    val autoplayOn: String,
    val autoplayOff: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoplayOn)
        parcel.writeString(autoplayOff)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerIds> = object : Parcelable.Creator<VideoPlayerIds> {
            override fun createFromParcel(parcel: Parcel): VideoPlayerIds {
                // Reads in the order writeToParcel wrote them; a null string in the parcel fails
                // the !! check with an exception.
                return VideoPlayerIds(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<VideoPlayerIds?> = arrayOfNulls(size)
        }
    }
}
