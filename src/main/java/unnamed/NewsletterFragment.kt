/*
 * Fills the root LinearLayout with one CheckBox per newsletter and rebuilds them all each time the
 * view model's list emits. Toggling a box goes through ItemActionController to the view model,
 * whose reload emits a new list and so rebuilds the boxes. The factory that viewModels uses is
 * injected in onCreate.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.caminteresse.R
import kotlinx.coroutines.launch

/** The profile's newsletters: each one on offer, checked when the signed-in user receives it. */
class NewsletterFragment : Fragment(R.layout.pmc_fragment_newsletters) {
    /**
     * Set by the application's injector in onCreate; reading viewModel before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: NewsletterViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as AvengersApplication).injector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root view has to be a LinearLayout, or this cast fails.
        val list = view as LinearLayout
        val actions = ItemActionController(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits for the first load, then collects; the StateFlow hands over its current list
            // first.
            viewModel.load()
            viewModel.newsletters.collect { newsletters ->
                list.removeAllViews()
                newsletters.forEach { newsletter ->
                    list.addView(CheckBox(view.context).apply {
                        // Falls back to the id when the title is null.
                        text = newsletter.title ?: newsletter.id
                        tag = newsletter.id
                        isChecked = newsletter.subscribed
                        // The listener is set after isChecked, so showing the initial state sends
                        // no update.
                        setOnCheckedChangeListener { _, checked -> actions.updateItems(listOf(newsletter.id), "profile", checked) }
                    })
                }
            }
        }
    }
}
