package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telsanex.caminteresse.R

/** Navigation to the news of a tag, named by [tagName] and [slug]. */
data class TagSearchDirections(val tagName: String, val slug: String) : NavDirections {

    override val actionId: Int get() = R.id.action_tag_search

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("tagName", tagName)
            putString("slug", slug)
        }
}
