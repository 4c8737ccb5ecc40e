package com.torvito.android.v4.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the connect selector is shown when an article opens it: its container and consent vendor ids. */
@Parcelize
class ExtraDisplayConfig(val containerName: String?, val vendorId: String?, val publisherId: String?) : Parcelable
