/*
 * Shows the news categories as tabs over a ViewPager2, filled from the activity-scoped
 * CategoryViewModel. onViewCreated submits the categories to NewsPagerAdapter and moves to the
 * saved or current index. It then links the TabLayout through a TabLayoutMediator, registers the
 * page-change callback and forwards subscription state to SubscribeStateObserver. onDestroyView
 * releases the callback, the mediator, the adapter and the subscribe button. That button is in the
 * activity layout, not in this fragment's binding.
 */
package com.telsanex.avengers.news.categories.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.telsanex.avengers.category.CategoryViewModel
import com.telsanex.bliss.subscription.viewmodel.SubscribeViewModel
import com.telsanex.caminteresse.R
import unnamed.AccountHelper
import unnamed.AdapterCallback
import unnamed.AnalyticsTracker
import unnamed.BaseFragment
import unnamed.BrandSetup
import unnamed.BrandSetupImpl
import unnamed.CategoryHelper
import unnamed.CategoryListFragmentArgs
import unnamed.FragmentTabbedNewsBinding
import unnamed.NewsPagerAdapter
import unnamed.PageChangeForwarder
import unnamed.SubscribeStateObserver
import unnamed.ViewClickAction
import unnamed.hide
import unnamed.show

/**
 * Fragment that show tabs/categories.
 */

class CategoryListFragment : BaseFragment<FragmentTabbedNewsBinding>() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
    /**
     * Shared with the activity, so the category list outlives this fragment's view.
     * viewModelFactory must be set before first access.
     */
    private val viewModel by activityViewModels<CategoryViewModel> { viewModelFactory }
    private val subscribeViewModel by viewModels<SubscribeViewModel>()
    private val brandViewModel by navArgs<CategoryListFragmentArgs>()
    /**
     * Used as the start page when there is no saved state, and saved under "index".
     */
    var currentIndex = DEFAULT_TAB_INDEX
    /**
     * Kept so that onDestroyView can detach it. A detached mediator stops syncing the tabs with
     * the pager.
     */
    private var tabLayoutMediator : TabLayoutMediator? = null
    lateinit var categoryHelper: CategoryHelper
    lateinit var brandSetup: BrandSetup
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var accountHelper: AccountHelper
    lateinit var analyticsTracker: AnalyticsTracker

    fun analytics(): AnalyticsTracker = analyticsTracker

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTabbedNewsBinding {
        return FragmentTabbedNewsBinding.inflate(inflater, parent, false)
    }

    /**
     * One instance is kept so that onDestroyView unregisters the same object that onViewCreated
     * registered.
     */
    private val pageChangeCallback = PageChangeForwarder(this, 2)

    /**
     * Showing the button sets the toolbar's scroll flags to 0, so the toolbar stays put while the
     * button is visible. Hiding it leaves the flags as they are. Both branches set a click
     * listener on the button.
     */
    fun setSubscribeButtonVisible(visible: Boolean) {
        activity?.findViewById<MaterialButton>(R.id.subscribeBtn)?.let { subscribeBtn ->

            if (visible) {
                subscribeBtn.show()
                val toolbar = activity
                    ?.findViewById<MaterialToolbar>(R.id.toolbar)
                (toolbar?.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
            } else {
                subscribeBtn.hide()
            }
            subscribeBtn.setOnClickListener(ViewClickAction(6, this, subscribeBtn))
        }
    }

    override fun onDestroyView() {
        // Removing the callback and the mediator before the adapter stops them reacting to a pager
        // that is being torn down.
        binding!!.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // Setting the adapter to null releases the adapter, which is tied to the view lifecycle
        // and to childFragmentManager.
        binding!!.pager.adapter = null
        // Hiding the button still installs a new click listener, so the next line must come after
        // this call.
        setSubscribeButtonVisible(false)
        // The button outlives this view, so it lets go of the listener that holds this fragment.
        activity?.findViewById<MaterialButton>(R.id.subscribeBtn)?.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("index", currentIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerAdapter = NewsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) { }
        // Uses the value the shared view model already has, so a list loaded earlier is submitted
        // at once. A null or empty list leaves the pager empty until the observer below gets data.
        viewModel.categories.value?.let { categories ->
            if (categories.isNotEmpty()) {
                pagerAdapter.differ.submitList(categories, null)
                // getInt returns 0 when the key is absent. A saved index of 2 reopens page 2, and
                // a fresh start uses currentIndex.
                val index = savedInstanceState?.getInt("index") ?: currentIndex
                binding!!.pager.setCurrentItem(index, false)
            }
        }

        val viewBinding = binding!!
        val pager = viewBinding.pager
        pager.adapter = pagerAdapter
        // Each non-empty emission resubmits the list and jumps the pager back to the saved index,
        // or to currentIndex, without animation. This also happens for the value delivered when
        // observation starts.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            if (categories != null && categories.isNotEmpty()) {
                pagerAdapter.differ.submitList(categories, null)
                val index = savedInstanceState?.getInt("index") ?: currentIndex
                binding!!.pager.setCurrentItem(index, false)
            }
        }

        val subscribeStateObserver = SubscribeStateObserver(this)
        viewModel.currentState.observe(viewLifecycleOwner) {
            subscribeStateObserver(it)
        }

        pager.registerOnPageChangeCallback(pageChangeCallback)

        // attach needs the pager to have an adapter already. Tab labels come from AdapterCallback
        // over pagerAdapter.
        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, pager, AdapterCallback(pagerAdapter, 10))
        tabLayoutMediator?.attach()
        (brandSetup as BrandSetupImpl).prepare()
    }
}
