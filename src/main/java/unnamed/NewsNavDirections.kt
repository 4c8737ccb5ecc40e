package unnamed

import androidx.core.os.bundleOf
import com.telsanex.caminteresse.R

object NewsNavDirections {
    private class Directions(override val actionId: Int, override val arguments: android.os.Bundle) : Destination

    /** To the news of the tag [tagName] ([slug]). */
    fun toTagNews(tagName: String?, slug: String): Destination =
        Directions(R.id.action_tag_search, bundleOf("tagName" to tagName, "slug" to slug))
}
