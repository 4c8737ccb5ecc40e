package com.torvito.android.v4.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the connect screens are shown inside a host: its container's name and the consent ids. */
@Parcelize
class ExtraDisplayConfig(val containerName: String?, val vendorId: String?, val publisherId: String?) : Parcelable
