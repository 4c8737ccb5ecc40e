package com.torvito.android.v4.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The service a sign-up is made for; its string form is the name the account API receives. */
@Parcelize
class SignupService(val name: String?, val id: String?) : Parcelable {
    override fun toString(): String = name.orEmpty()
}
