package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

/** A year page of the shop's issues, read from the magazine backend: "date" the year. A failed read shows no issues. */
class AllPmsPagerFragment : IssuesListFragment() {
    /** Makes the page's model for its year. */
    lateinit var viewModelFactory: (String) -> YearMagazineViewModel
    private val viewModel by viewModels<YearMagazineViewModel> { SwitchedProvider(this, 20)() as ViewModelProvider.Factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.magazines.observe(viewLifecycleOwner) { submitIssues(it.getOrDefault(emptyList())) }
    }
}
