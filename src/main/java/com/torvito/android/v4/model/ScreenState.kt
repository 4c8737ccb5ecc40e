package com.torvito.android.v4.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The screen the connect activity shows; saved with the activity's state. */
sealed class ScreenState : Parcelable {
    @Parcelize
    data object Home : ScreenState()

    @Parcelize
    data object Signin : ScreenState()

    @Parcelize
    data object AdminSignin : ScreenState()

    @Parcelize
    data object Signup : ScreenState()

    @Parcelize
    class UserProfile : ScreenState()

    /** A screen a connector opened itself; back returns to [origin]. */
    @Parcelize
    class Custom(val origin: ScreenState) : ScreenState()
}
