/*
 * Parcelable page entry pairing its position with a required remote URL and an optional local Uri.
 */
package com.telsanex.data.model.magazine

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(
    val position: Int,
    val localUrl: Uri?,
    val remoteUrl: String
) : Parcelable
