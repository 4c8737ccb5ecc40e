package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telsanex.avengers.components.AvengersApplication

/** A year page of a title's issues: "id" the title, "date" the year. */
class AllDateTitlePagerFragment : IssuesListFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<YearIssuesViewModel> { SwitchedProvider(this, 19)() as ViewModelProvider.Factory }

    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.issues.observe(viewLifecycleOwner, ::submitIssues)
    }
}
