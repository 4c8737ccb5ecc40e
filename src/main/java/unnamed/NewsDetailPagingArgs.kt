package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.Tag

/** The list an article pager was opened from: its [category] or [tag] or the favourites, and the [position] in it. */
class NewsDetailPagingArgs(val position: Int, val category: Category?, val tag: Tag?, val fromFavorites: Boolean) {
    companion object {
        fun fromBundle(bundle: Bundle) = NewsDetailPagingArgs(
            bundle.getInt("position"),
            BundleCompat.getParcelable(bundle, "category", Category::class.java),
            BundleCompat.getParcelable(bundle, "tag", Tag::class.java),
            bundle.getBoolean("fromFavorites"),
        )
    }
}
