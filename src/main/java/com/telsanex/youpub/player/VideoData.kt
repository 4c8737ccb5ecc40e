/*
 * Holds a video's id and provider and writes them to a Parcel as two strings, which CREATOR reads
 * back in the same order.
 */
package com.telsanex.youpub.player

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.VideoProvider

@Keep
data class VideoData(
    val id: String,
    val provider: VideoProvider
) : Parcelable {

    /**
     * Computed at construction from the provider name and id, so equal ids under different
     * providers stay distinct; it is rebuilt after unparcelling rather than written.
     */
    val uniqueId = "${provider.name}-$id"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(provider.name)
    }

    companion object {

        const val PROVIDER_DAILYMOTION = "dailymotion"

        @JvmField
        val CREATOR: Parcelable.Creator<VideoData> = object : Parcelable.Creator<VideoData> {
            override fun createFromParcel(parcel: Parcel): VideoData {
                // valueOf throws if the stored name matches no VideoProvider constant.
                return VideoData(
                    parcel.readString()!!,
                    VideoProvider.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<VideoData?> = arrayOfNulls(size)
        }
    }
}
