package unnamed

import android.view.View
import com.telsanex.data.model.news.Tag

/** A news cell of a paged list: binds the news of a [SlideItem]. */
class NewsHolder(view: View, listener: NewsItemListener, tag: Tag?) : BaseViewHolder(view) {
    private val newsBinder = NewsItemViewHolder2(view, listener, tag)

    override fun bind(previous: Any?, current: Any?) {
        newsBinder.bind((current as SlideItem?)?.news)
    }
}
