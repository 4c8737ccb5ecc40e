package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telsanex.data.model.news.Tag

/** The tag screen's arguments, under the keys the tag directions write ("tagName", "slug"). */
class NewsOfTagListFragmentArgs(val tag: Tag) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsOfTagListFragmentArgs =
            NewsOfTagListFragmentArgs(Tag(bundle.getString("tagName")!!, bundle.getString("slug")!!))
    }
}
