package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

/** A year page of a title's issues: "id" the title, "date" the year. */
class AllDateTitlePagerFragment : IssuesListFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<YearIssuesViewModel> { SwitchedProvider(this, 19)() as ViewModelProvider.Factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.issues.observe(viewLifecycleOwner, ::submitIssues)
    }
}
