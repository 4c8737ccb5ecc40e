/*
 * Holds an x/y float pair that Android components can pass through a Parcel, written as two floats
 * in that order.
 */
package com.telsanex.data.model.news

import android.os.Parcel
import android.os.Parcelable

import unnamed.ParcelCreator

class FocusPoint(val x: Float, val y: Float) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FocusPoint> = ParcelCreator(27)
    }
}
