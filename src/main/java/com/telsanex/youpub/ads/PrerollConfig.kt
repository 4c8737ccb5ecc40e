/*
 * Parcels an ad unit with optional user and tracking data by hand. writeToParcel and CREATOR must
 * write and read the same fields in the same order, since a parcel carries no field names.
 */
package com.telsanex.youpub.ads

import android.os.Parcel
import android.os.Parcelable

/** Written inline; each nested part is preceded by a 1/0 presence flag. */
data class PrerollConfig(
    val adUnit: String,
    val userData: PrerollUserData?,
    val trackingData: PrerollTrackingData?
) : Parcelable {

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adUnit)
        if (userData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go in as the ints 1 or 0 and read back as true for any nonzero value.
            parcel.writeInt(if (userData.isPremium) 1 else 0)
            parcel.writeString(userData.uuid)
            parcel.writeInt(if (userData.isConsentGranted) 1 else 0)
        }
        if (trackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(trackingData.pageHitID)
            parcel.writeString(trackingData.pmVisibility)
            parcel.writeString(trackingData.contentUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrerollConfig> = object : Parcelable.Creator<PrerollConfig> {
            // Kotlin evaluates constructor arguments left to right, so the reads follow the write
            // order: ad unit, user flag and its fields, then tracking flag and its fields.
            override fun createFromParcel(parcel: Parcel): PrerollConfig = PrerollConfig(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PrerollUserData(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0
                ),
                if (parcel.readInt() == 0) null else PrerollTrackingData(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()
                )
            )

            override fun newArray(size: Int): Array<PrerollConfig?> = arrayOfNulls(size)
        }
    }
}
