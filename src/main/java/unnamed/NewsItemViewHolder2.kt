/*
 * Binds a NewsItem to a list row: a title with a star icon for premium items, the picture, reading
 * duration, category tag button, video or slideshow indicator and bookmark state. Click handling
 * is set once in the constructor through ItemClickHandler, using codes 0 for the row, 1 for the
 * bookmark and 2 for the category. bind only updates views, and it skips the picture load when the
 * previous item has the same picture.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

class NewsItemViewHolder2(
    view: View,
    val listener: NewsItemListener,
    val tag: Tag?
) : BaseViewHolder(view) {
    /**
     * Nullable views are optional in the layout and are looked up with findViewById. The required
     * ones use requireViewById and fail at construction when they are absent.
     */
    val pictureView: ImageView?
    val mediaIndicatorView: ImageView?
    val titleView: TextView
    val durationView: TextView
    val bookmarkButton: MaterialButton
    val categoryButton: Button?

    init {
        pictureView = view.findViewById(R.id.newsPictureIV)
        mediaIndicatorView = view.findViewById(R.id.mediaIndicatorIV)
        titleView = view.requireViewById(R.id.titleTV)
        durationView = view.requireViewById(R.id.readingDurationTV)
        bookmarkButton = view.requireViewById(R.id.bookmarkActionBtn)
        categoryButton = view.findViewById(R.id.categoryBtn)
        itemView.setOnClickListener(ItemClickHandler(this, 0))
        bookmarkButton.setOnClickListener(ItemClickHandler(this, 1))
        categoryButton?.setOnClickListener(ItemClickHandler(this, 2))
    }

    override fun bind(oldItem: Any?, newItem: Any?) {
        oldItem as NewsItem?
        newItem as NewsItem?
        if(newItem == null) return;
        val isPremium = newItem.isPremium
        titleView.text = if (isPremium) {
            // The "drawable" prefix is replaced by a star icon sized to the text line
            val icon = SpannableString(StringUtils.join("drawable ", newItem.title))
            val context = titleView.context
            // The icon height is the line height. Ascent is negative, so ascent -30 and descent 8
            // give 38 pixels, truncated by toInt.
            val textSize = (-titleView.paint.ascent() + titleView.paint.descent()).toInt()
            val d = ContextCompat.getDrawable(context, R.drawable.ic_yellow_star)!!
            d.setBounds( 0, 0, textSize, textSize)
            val span = ImageSpan(d, ImageSpan.ALIGN_BASELINE)
            // End index 8 is the length of the word drawable, so only that prefix is covered by
            // the icon.
            icon.setSpan(span, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            icon
        } else newItem.title
        if(pictureView != null){
            // Comparing against the old item's picture avoids reloading the image when a row is
            // rebound with the same picture.
            if(!newItem.isSamePicture(oldItem as NewsItem?)) {
                loadImage(pictureView, newItem)
            }
        }
        val readingMinutes: Int = newItem.readingDuration()
        if (readingMinutes > 0) {
            NavigationHelper.show(durationView)
            durationView.text = itemView.context.getString(R.string.reading_duration, readingMinutes)
        } else {
            NavigationHelper.hide(durationView)
        }
        if (categoryButton != null) {
            val tagName = newItem.tagName
            if (!TextUtils.isEmpty(tagName)) {
                // The button is clickable only when the item's tag differs from this screen's tag.
                // With no screen tag, an item whose tag slug is also null becomes non-clickable.
                categoryButton!!.isClickable = tag?.slug!= newItem.tagSlug
                NavigationHelper.show(categoryButton)
                categoryButton!!.text = tagName
            } else {
                NavigationHelper.hide(categoryButton)
            }
        }
        val mediaV = mediaIndicatorView
        if (mediaV != null) {
            val videoCount: Long = newItem.videoCount
            // Video takes precedence over slideshow, and with neither the indicator is removed.
            if (videoCount > 0) {
                NavigationHelper.show(mediaV)
                mediaV.setImageResource(R.drawable.ic_video)
            } else if (!TextUtils.isEmpty(newItem.slideshowUrl)) {
                NavigationHelper.show(mediaV)
                mediaV.setImageResource(R.drawable.ic_slideshow)
            } else {
                NavigationHelper.remove(mediaV)
            }
        }
        val isSaved: Boolean = newItem.isSaved()
        bookmarkButton.isChecked = isSaved
        bookmarkButton.isActivated = newItem.isSaved()
    }

}
