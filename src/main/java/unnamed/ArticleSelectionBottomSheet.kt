/*
 * Lists the articles of one page and, on a pick, moves the reader's pager to that article and
 * closes. It needs a ReaderActivity host and a "page" argument, and reads the articles from the
 * reader's view model when the view is made.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telsanex.bliss.ui.reader.ReaderActivity

/** Lets the reader pick one of the articles that share the page given as "page". */
class ArticleSelectionBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws ClassCastException when shown from any other activity.
        val reader = requireActivity() as ReaderActivity
        // A missing "page" argument reads as 0.
        val page = requireArguments().getInt("page")
        // Null pages give an empty list, and the sheet then shows no rows.
        val articles = reader.viewModel.pages.value.orEmpty()
        val onPage = articles.filter { it.number == page }
        val adapter = TableOfContentsAdapter(inflater) { article ->
            reader.binding.htmlReaderViewPager.setCurrentItem(articles.indexOf(article), false)
            dismiss()
        }
        adapter.setItems(onPage)
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }
}
