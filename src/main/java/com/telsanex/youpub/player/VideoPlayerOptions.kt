/*
 * Bundles player playback and display options so they can pass through a Parcel. Each optional
 * member is preceded by a 1/0 presence flag, booleans are stored as ints and enum settings as
 * their names. CREATOR must read everything back in exactly the order writeToParcel writes it.
 */
package com.telsanex.youpub.player

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.telsanex.youpub.ads.PrerollConfig

import unnamed.PlaybackSetting

@Keep
data class VideoPlayerOptions(
    val playerIds: VideoPlayerIds? = null,
    val soundSetting: PlaybackSetting = PlaybackSetting.DISABLE_BY_DEFAULT,
    val autoPlaySetting: PlaybackSetting = PlaybackSetting.DISABLE_BY_DEFAULT,
    val playPauseOnScroll: Boolean = true,
    val isHeaderIntegration: Boolean = false,
    val directInFullScreen: Boolean = false,
    val adsConfig: PrerollConfig? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 means no VideoPlayerIds follows, while 1 means its two strings come next,
        // written inline by its own writeToParcel.
        if (playerIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            playerIds.writeToParcel(parcel, flags)
        }
        parcel.writeString(soundSetting.name)
        parcel.writeString(autoPlaySetting.name)
        parcel.writeInt(if (playPauseOnScroll) 1 else 0)
        parcel.writeInt(if (isHeaderIntegration) 1 else 0)
        parcel.writeInt(if (directInFullScreen) 1 else 0)
        // Uses the same presence-flag layout as playerIds, and PrerollConfig writes its fields
        // directly after the 1.
        if (adsConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            adsConfig.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerOptions> = object : Parcelable.Creator<VideoPlayerOptions> {
            override fun createFromParcel(parcel: Parcel): VideoPlayerOptions {
                // Any flag other than 1 counts as absent, so a 0 yields null and no further data
                // is read for that member.
                return VideoPlayerOptions(
                    parcel.readInt().takeIf { it == 1 }?.let { VideoPlayerIds.CREATOR.createFromParcel(parcel) },
                    PlaybackSetting.valueOf(parcel.readString()!!),
                    PlaybackSetting.valueOf(parcel.readString()!!),
                    parcel.readInt() == 1,
                    parcel.readInt() == 1,
                    parcel.readInt() == 1,
                    parcel.readInt().takeIf { it == 1 }?.let { PrerollConfig.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<VideoPlayerOptions?> = arrayOfNulls(size)
        }
    }
}
