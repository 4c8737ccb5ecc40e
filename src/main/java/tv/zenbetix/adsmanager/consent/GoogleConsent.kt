/*
 * Holds one ConsentState per Google consent category and carries them across a Parcel as four enum
 * names in declaration order, which CREATOR reads back in that same order.
 */
package tv.zenbetix.adsmanager.consent

import android.os.Parcel
import android.os.Parcelable
import unnamed.ConsentState

data class GoogleConsent(
    val analyticsStorage: ConsentState,
    val adStorage: ConsentState,
    val adUserData: ConsentState,
    val adPersonalization: ConsentState,
) : Parcelable {

    /**
     * All four categories start as UNKNOWN when no answers are given.
     */
    constructor() : this(
        ConsentState.UNKNOWN,
        ConsentState.UNKNOWN,
        ConsentState.UNKNOWN,
        ConsentState.UNKNOWN
    )

    override fun describeContents(): Int =  0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(analyticsStorage.name)
        out.writeString(adStorage.name)
        out.writeString(adUserData.name)
        out.writeString(adPersonalization.name)
    }
    companion object {
        // Reads the fields back in the order written by writeToParcel
        @JvmField val CREATOR: Parcelable.Creator<GoogleConsent> = object : Parcelable.Creator<GoogleConsent> {
            override fun createFromParcel(parcel: Parcel): GoogleConsent = GoogleConsent(
                ConsentState.valueOf(parcel.readString()!!),
                ConsentState.valueOf(parcel.readString()!!),
                ConsentState.valueOf(parcel.readString()!!),
                ConsentState.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<GoogleConsent?> = arrayOfNulls(size)
        }
    }


}
