package unnamed

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.caminteresse.R

class IssuesListInitializer {
    /** Makes [recyclerView] a horizontal row of issue covers whose clicks go to [listener]. */
    fun setupIssuesList(recyclerView: RecyclerView, listener: IssueClickHandler): IssuesListController {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        val adapter = IssueAdapter(R.layout.cell_issue_kiosk, listener, IssueDiffCallback)
        recyclerView.adapter = adapter
        return IssuesListController(adapter)
    }

    /** The same row for a screen's own list: a click opens the issue's screen. */
    fun initialize(recyclerView: RecyclerView): IssuesListController =
        setupIssuesList(recyclerView, BrandAdapterCallback(FragmentManager.findFragment(recyclerView)))
}
