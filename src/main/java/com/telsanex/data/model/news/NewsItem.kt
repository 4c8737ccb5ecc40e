/*
 * Represents one news article, with its picture, tag and saved state, behind the NewsContent
 * interface. Identity and ordering both go through compareTo, which equals and hashCode follow:
 * first id, then title, then the result of AdUtils.checkSaved. The resizer is built lazily, and
 * tag only exists when both tag name and slug are set. writeToParcel flattens every constructor
 * field, putting a 0/1 presence flag before each nullable value that is not a string.
 */
package com.telsanex.data.model.news

import unnamed.SwitchedProvider
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.time.OffsetDateTime

import unnamed.ActivityUtil
import unnamed.AdUtils
import unnamed.BrandSetup
import unnamed.ImageResizer
import unnamed.NewsContent
import unnamed.ParcelCreator
import unnamed.PictureSource

@Keep
data class NewsItem(

    val id: Long,
    override val apiId: String,
    val publicId: String?,
    val cursor: String?,
    override val title: String?,
    override val category: String?,
    val publicationDate: OffsetDateTime,
    override val picUrl: String?,
    override val picUrlTemplate: String?,
    override val ratio: Float?,
    override val focusPoint: FocusPoint?,
    val header: String?,
    override val readingTime: Int?,
    val videoCount: Long,
    val slideshowUrl: String?,
    override val webUrl: String?,
    override val saved: Boolean,
    override val userSaved: Boolean?,
    override val tagName: String?,
    val tagSlug: String?,
    val isPremium: Boolean
) : NewsContent, Comparable<NewsItem>, Parcelable {

    // Delegates
    override val resizer: ImageResizer by lazy {
        // Created on the first read of resizer and reused for this item after that.
        SwitchedProvider(this, 25)() as ImageResizer
    }

    /**
     * Set once at construction; a name without a slug, or a slug without a name, gives null.
     */
    val tag: Tag? = tagName?.let { name -> tagSlug?.let { slug -> Tag(name, slug) } }

    /**
     * Equal when compareTo gives 0, so fields such as picUrl or webUrl are ignored; any other type
     * falls back to identity-based Any.equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is NewsItem) {
            compareTo(other) == 0
        } else super.equals(other)
    }

    // The fields that compareTo (and so equals) reads, a null title as an empty one.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.orEmpty().hashCode()
        result = 31 * result + isSaved().hashCode()
        return result
    }

    /**
     * Example: two items with id 5 and titles null and "" tie on title, so the saved state decides
     * the order.
     */
    override fun compareTo(other: NewsItem): Int {
        var result = id.compareTo(other.id)
        if (result == 0) {
            result = title.orEmpty().compareTo(other.title.orEmpty())
            // Uses isSaved() rather than the saved property; false sorts before true.
            if (result == 0) result = isSaved().compareTo(other.isSaved())
        }
        return result
    }

    /**
     * A null picture never matches; null URLs on both sides count as the same.
     */
    fun isSamePicture(picture: PictureSource?): Boolean {
        return picture != null &&
                picture.picUrl == picUrl &&
                picture.picUrlTemplate == picUrlTemplate
    }

    fun isSaved(): Boolean {
        return AdUtils.checkSaved(this)
    }

    /**
     * Both the URL and its template must pass AdUtils.isValidUrl.
     */
    fun isValidPicture(): Boolean {
        return AdUtils.isValidUrl(picUrl) && AdUtils.isValidUrl(picUrlTemplate)
    }

    /**
     * A missing reading time reads as 0.
     */
    fun readingDuration(): Int {
        return readingTime ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(apiId)
        parcel.writeString(publicId)
        parcel.writeString(cursor)
        parcel.writeString(title)
        parcel.writeString(category)
        // OffsetDateTime is Serializable, so it goes through writeSerializable rather than a typed
        // write.
        parcel.writeSerializable(publicationDate)
        parcel.writeString(picUrl)
        parcel.writeString(picUrlTemplate)
        // A flag of 0 means null and nothing follows; a flag of 1 means the value follows, so a
        // reader has to check the flag first.
        if (ratio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(ratio)
        }
        if (focusPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes x and y inline rather than as a nested Parcelable, so a reader takes two
            // floats after the flag.
            focusPoint.writeToParcel(parcel, flags)
        }
        parcel.writeString(header)
        if (readingTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(readingTime)
        }
        parcel.writeLong(videoCount)
        parcel.writeString(slideshowUrl)
        parcel.writeString(webUrl)
        // The non-null saved flag is written as a bare int, with no presence flag in front.
        parcel.writeInt(if (saved) 1 else 0)
        if (userSaved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (userSaved) 1 else 0)
        }
        parcel.writeString(tagName)
        parcel.writeString(tagSlug)
        parcel.writeInt(if (isPremium) 1 else 0)
    }

    override fun toString(): String {
        return "NewsItem(id=$id, apiId=$apiId, publicId=$publicId, cursor=$cursor, title=$title, category=$category, publicationDate=$publicationDate, picUrl=$picUrl, picUrlTemplate=$picUrlTemplate, ratio=$ratio, focusPoint=$focusPoint, header=$header, readingTime=$readingTime, videoCount=$videoCount, slideshowUrl=$slideshowUrl, webUrl=$webUrl, saved=$saved, userSaved=$userSaved, tagName=$tagName, tagSlug=$tagSlug, isPremium=$isPremium)"
    }

    override fun urlWithUtm(brandSetup: BrandSetup) = ActivityUtil.withUtm(this, brandSetup)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsItem> = ParcelCreator(28)
    }
}
