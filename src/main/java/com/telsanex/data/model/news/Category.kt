/*
 * Holds one news category as an immutable value that Android components can pass through a Parcel.
 * Equality and hashing cover all seven fields. The parcel is written field by field in declaration
 * order, with the root flag stored as an int and the display type stored by its enum name.
 */
package com.telsanex.data.model.news

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.DisplayType
import unnamed.ParcelCreator
import unnamed.StringUtils

@Keep
data class Category(
    val id: Long,
    val apiId: String,
    val slug: String?,
    val title: String?,
    val position: Int,
    val isRoot: Boolean,
    val displayType: DisplayType = DisplayType.DEFAULT
) : Parcelable {

    /**
     * A category counts as home exactly when it is the root one.
     */
    fun isHome(): Boolean = isRoot

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false

        if (id != other.id) return false
        if (apiId != other.apiId) return false
        if (slug != other.slug) return false
        if (title != other.title) return false
        if (position != other.position) return false
        if (isRoot != other.isRoot) return false
        if (displayType != other.displayType) return false
        return true
    }

    /**
     * Mixes the same seven fields that equals compares, so equal categories hash alike; a null
     * slug or title adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + apiId.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + isRoot.hashCode()
        result = 31 * result + displayType.hashCode()
        return result
    }

    override fun toString(): String {
        return StringUtils.sanitize("Category [ id: $id |  apiId: $apiId |  slug: $slug |  title: $title |  position: $position | isRoot: $isRoot | displayType: $displayType]")
    }

    /**
     * Parcel values carry no field names, so this order is the layout any reader has to follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(apiId)
        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeInt(position)
        parcel.writeInt(if (isRoot) 1 else 0)
        // Stored by enum name, so renaming a DisplayType constant changes what gets written.
        parcel.writeString(displayType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = ParcelCreator(26)
    }
}
