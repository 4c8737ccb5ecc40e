package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telsanex.avengers.components.AvengersApplication

/** A year page of the shop's issues: "date" the year. */
class AllPmsPagerFragment : IssuesListFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<YearIssuesViewModel> { SwitchedProvider(this, 20)() as ViewModelProvider.Factory }

    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.issues.observe(viewLifecycleOwner, ::submitIssues)
    }
}
