/*
 * Shows categories as tabs over a ViewPager2, one child page per category. Categories and load
 * state come from a view model shared at activity scope. The categories feed the pager adapter
 * through a mediator, tab titles come from the adapter's items, and the state decides whether the
 * pager or the progress indicator is visible. The selected index is saved across recreation.
 */
package com.telsanex.avengers.slideshow.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.telsanex.avengers.category.CategoryViewModel
import unnamed.AnalyticsTracker
import unnamed.CategoryAdapter
import unnamed.CategoryAdapterBase
import unnamed.CategoryState
import unnamed.CategorySetup
import unnamed.Factories
import unnamed.FragmentTabbedSlideshowsBinding
import unnamed.LiveValueSource
import unnamed.MergedLiveValue
import unnamed.PageChangeForwarder
import unnamed.ScreenBinding
import unnamed.SlideshowBase
import unnamed.SourceObserver
import unnamed.TabsPagerMediator
import unnamed.ViewModelDelegates

class CategoryListFragment : SlideshowBase<FragmentTabbedSlideshowsBinding>() {
    private var tabLayoutMediator: TabsPagerMediator? = null

    lateinit var dependency: CategorySetup

    lateinit var tracker: AnalyticsTracker

    /**
     * Scoped to the activity, so the category list outlives this fragment's view and is shared
     * with other fragments of the same activity.
     */
    private val categoryViewModel: CategoryViewModel by ViewModelDelegates.create(
        this,
        CategoryViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { dependency }
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding =
        FragmentTabbedSlideshowsBinding.inflate(inflater, container, false)

    /**
     * Detaches the callback and the tab mediator before the adapter is cleared, so neither reacts
     * to the pager losing its pages.
     */
    override fun onDestroyView() {
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.pager.adapter = null
        super.onDestroyView()
    }

    /**
     * Written into the saved state and used as the fallback page when there is no saved state.
     */
    var currentIndex = 0
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_INDEX, currentIndex)
    }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = PageChangeForwarder(this, 4)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter: CategoryAdapterBase = CategoryAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        ) { category ->
            Factories.newCategoryPage(category)
        }

        // Loaded categories go in before the adapter is attached, so the saved page can be
        // selected immediately; an empty or absent list skips this.
        categoryViewModel.categories.value?.let {
            if (it.isNotEmpty()) {
                adapter.differ.submitList(it, null)
                // A saved index of 3 selects page 3 without animation. Without saved state,
                // currentIndex is used, which starts at 0.
                val nextList = savedInstanceState?.getInt(KEY_CURRENT_INDEX) ?: currentIndex
                binding.pager.setCurrentItem(nextList, false)
            }
        }

        binding.pager.adapter = adapter

        // Mediator that republishes the transformed categories of its single source
        val categoriesData = categoryViewModel.categories
        val transform = { list: List<*>? -> list }
        val mapped = MergedLiveValue<List<*>?>()
        // If the source already holds a value, mapped is seeded with it right away instead of
        // waiting for the next change.
        if (categoriesData.isInitialized) {
            mapped.value = transform(categoriesData.value)
        }
        val sourceObserver = SourceObserver { value: List<*>? -> mapped.value = transform(value) }
        val source = LiveValueSource(categoriesData, sourceObserver)
        // Adding the same source again with a different observer throws; with the same observer it
        // changes nothing.
        val existing = mapped.sources.putIfAbsent(categoriesData, source)
        if (existing != null && existing.observer !== sourceObserver) {
            throw IllegalArgumentException("This source was already added with the different observer")
        }
        // The source is observed at once only if mapped already has active observers.
        if (existing == null && mapped.activeCount > 0) {
            categoriesData.observeForever(source)
        }
        // Each list that comes through is diffed into the adapter.
        mapped.observe(viewLifecycleOwner) { adapter.differ.submitList(it, null) }

        binding.pager.registerOnPageChangeCallback(pageChangeCallback)

        // Each tab's text is the title of the adapter item at its position, or null when no item
        // is returned.
        tabLayoutMediator = TabsPagerMediator(
            binding.tabLayout,
            binding.pager
        ) { tab, position ->
            tab.text = adapter.getItemAtIndexSafe(position)?.title
        }.apply { attach() }

        // INITIAL and LOADING hide the pager and show progress, SUCCESS shows only the pager, and
        // ERROR hides both.
        categoryViewModel.currentState.observe(viewLifecycleOwner) {
            binding.run {
                when (it) {
                    CategoryState.INITIAL, CategoryState.LOADING -> {
                        pager.isVisible = false
                        progress.show()
                    }
                    CategoryState.SUCCESS -> {
                        progress.hide()
                        pager.isVisible = true
                    }
                    CategoryState.ERROR -> {
                        progress.hide()
                        pager.isVisible = false
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key for the page index in saved state.
         */
        private const val KEY_CURRENT_INDEX = "index"
    }
}
