/*
 * Shows one magazine issue in a card: the release date, the cover image loaded into the ImageView,
 * the card's aspect ratio and a banner for free issues, with clicks sent through IssueItemClick
 * from construction on.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject

open class IssueViewHolder(
    val view: View,
    val listener: IssueClickHandler
) : BaseViewHolder(view) {
    companion object {
        const val UNSET_FLAGS = 0
    }
    /**
     * Each view must exist in the layout; a missing id throws at construction.
     */
    val releaseDateView: TextView = view.findViewById(R.id.magReleaseDate)!!
    val coverView: ImageView = view.findViewById(R.id.magCoverIV)!!
    val bannerView: TextView = view.findViewById(R.id.magBanner)!!
    val containerCard: MaterialCardView = view.findViewById(R.id.magContainer)!!


    init {
        itemView.setOnClickListener(IssueItemClick(this))
    }

    override fun bind(item: Any?, data: Any?) {
        // Both arguments are cast, so anything other than an IssueDataObject or null throws
        // ClassCastException.
        bindIssue(item as IssueDataObject?, data as IssueDataObject?)
    }

    // Only the second argument carries the issue that is displayed.
    open fun bindIssue(other: IssueDataObject?, issue: IssueDataObject?) {
        // A null issue leaves every view as it was before.
        if (issue != null) {
            // The regex adds the ordinal suffix only to a standalone 1, so "1 X" becomes "1ᵉʳ X"
            // while 11 or 21 stay as they are; a null date clears the text.
            releaseDateView.text = issue.releaseDate?.format(DateFormats.issueDateFormatter)?.replace("\\b1\\b".toRegex(), "1ᵉʳ");
            val coverView = this.coverView
            val imageLoader = ImageLoaders.loaderFor(coverView.context)
            val requestBuilder = ImageRequestBuilder(coverView.context)
            requestBuilder.data(issue.image)
            requestBuilder.target(coverView)
            val request = requestBuilder.build()
            (imageLoader as DefaultImageLoader).enqueue(request)
            val containerCard: View = this.containerCard
            val layoutParams = containerCard.layoutParams as ConstraintLayoutParams
            layoutParams.dimensionRatio = issue.imageRatio.toString()
            // Reassigning layoutParams makes the card lay out again with the new ratio string.
            containerCard.layoutParams = layoutParams
            bannerView.visibility = if (issue.free) View.VISIBLE else View.GONE
        }
    }
}
