package unnamed

import android.app.Dialog
import android.content.ContextWrapper
import com.telsanex.bliss.ui.reader.ReaderActivity

/**
 * What a row of a reader sheet does when tapped ([kind] 18: a table-of-contents entry turns the
 * page pager to the article's first page and closes the sheet).
 */
class ReaderSheetActions(private val sheet: Dialog, private val kind: Int) : (IssueArticle) -> Unit {
    override fun invoke(article: IssueArticle) {
        if (kind == 18) {
            var context = sheet.context
            while (context !is ReaderActivity && context is ContextWrapper) context = context.baseContext
            val page = article.number - 1
            // A tablet pages through spreads, the cover alone and then pairs: page q is in spread (q + 1) / 2.
            (context as? ReaderActivity)?.binding?.readerViewPager?.setCurrentItem(if (CommonExtensions.isTablet(context)) (page + 1) / 2 else page, false)
            sheet.dismiss()
        }
    }
}
