package unnamed

import androidx.core.os.bundleOf

/** One article, by its id or its address. */
class NewsDetailStartArgs(val articleId: String?, val articleUrl: String?) : StartArgs {
    override fun toBundle() = bundleOf("articleId" to articleId, "articleUrl" to articleUrl)
}
