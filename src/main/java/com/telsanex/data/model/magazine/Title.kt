/*
 * Parcelable title record with Parcelize-generated serialization, in which only id is required.
 */
package com.telsanex.data.model.magazine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Title(
    val id: String,
    val name: String?,
    val category: String?,
    val picture: String?
) : Parcelable
