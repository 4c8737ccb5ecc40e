/*
 * Serves as a base fragment for a grid of magazine issues. It inflates the list layout into a
 * binding and reads id, date and name from its arguments. It shows a progress bar until
 * submitIssues delivers the list, tracks a screen view and hides the bar again. Dependencies are
 * injected in onAttach before the superclass runs. The binding is dereferenced with !!, so
 * submitIssues works only while the view exists.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject

abstract class IssuesListFragment : BaseBindingFragment<FragmentAllBinding>() {
    var issueId = ""
    var issueDate = ""
    var issueName = ""
    lateinit var issuesListInitializer: IssuesListInitializer

    /**
     * Looks up the three views in order and records each id before its lookup, so the exception
     * names the first one missing. All three must exist, even though the binding keeps only two.
     */
    final override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentAllBinding {
        val viewInflated = layoutInflater.inflate(R.layout.fragment_all, viewGroup, false)
        // Id of the view looked up last, reported if it is missing.
        var missingId = R.id.progress_all_frag
        val progressAllFrag = AdUtils.findChildViewById(viewInflated, R.id.progress_all_frag) as ProgressBar?

        if (progressAllFrag != null) {
            missingId = R.id.rv_all
            val rvAll = AdUtils.findChildViewById(viewInflated, R.id.rv_all) as RecyclerView?

            if (rvAll != null) {
                missingId = R.id.tv_empty_all
                val tvEmptyAll = AdUtils.findChildViewById(viewInflated, R.id.tv_empty_all) as AppCompatTextView?

                if (tvEmptyAll != null) {
                    return FragmentAllBinding(viewInflated as FrameLayout, progressAllFrag, rvAll)
                }
            }
        }

        throw NullPointerException("Missing required view with ID: " + viewInflated.getResources().getResourceName(missingId))
    }

    fun submitIssues(list: List<IssueDataObject>) {
        val context = this.context

        // Tracking is skipped while the fragment has no context, but the list is still submitted.
        if (context != null) {
            val tracker = this.trackingHelper
            val bundle = BundleUtils.bundleOf(
                "screen_type",
                "magazine_list",
            )

            // With an empty list the title is the text null, from toString on a null title.
            bundle.putString(
                "content_title",
                list.firstOrNull()?.title.toString(),
            )

            tracker.trackScreenView(PageContainer(null, ScreenEvent(bundle, context)))
        }

        // An adapter of another type receives nothing, and the progress bar is hidden either way.
        val adapter = this.binding!!.rvAll.adapter
        val issuesAdapter: IssuesAdapter?
        issuesAdapter = if (adapter is IssuesAdapter) adapter else null
        if (issuesAdapter != null) {
            issuesAdapter.submitList(list)
        }

        val layout = this.binding!!.progressAllFrag
        NavigationHelper.hide(layout)
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves its field as an empty string.
        issueId = this.arguments?.getString("id") ?: ""

        issueDate = this.arguments?.getString("date") ?: ""

        this.issueName = this.arguments?.getString("name") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the grid and shows the progress bar that submitIssues later hides.
        ActivityUtil.setUpList(this.issuesListInitializer, this.binding!!.rvAll, null, ListLayoutType.Grid, 26)
        NavigationHelper.show(this.binding!!.progressAllFrag)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
