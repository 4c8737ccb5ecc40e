/*
 * A tag's display name and slug, parcelable through the Parcelize plugin.
 */
package com.telsanex.data.model.news

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.TagItem

@Parcelize
data class Tag(val name: String, val slug: String) : Parcelable, TagItem
