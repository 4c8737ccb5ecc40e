/*
 * Shows magazine titles as tabs over a ViewPager2, with the data source chosen by the navigation
 * target. inflateBinding builds the binding, and the view getters read through it, so they work
 * only while that binding is set. onViewCreated reads the navigation arguments and creates a view
 * binder. For the Brand and PrismaShop targets it then sets a pager adapter and a
 * TabLayoutMediator whose tab labels come from that adapter. LiveData observers push new data into
 * the adapter and ask the binder to resync the tabs, and the mediator is attached last.
 */
package com.telsanex.avengers.kiosk.ui.all

import unnamed.SwitchedProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telsanex.bliss.ui.all.AllMags.Target
import com.telsanex.bliss.ui.all.pager.pms.AllPMSViewModel
import com.telsanex.caminteresse.R
import unnamed.AllMagsArgs
import unnamed.AllMagsBinding
import unnamed.AllMagsPagerAdapter
import unnamed.AllMagsSharedViewModel
import unnamed.AllMagsView
import unnamed.AllMagsViewBinder
import unnamed.EmptyStateBinding
import unnamed.Logger
import unnamed.SharedTitlesModel
import unnamed.ViewBindingFragment

/**
 * Implements AllMagsView by exposing views from the binding; each getter uses binding!!, so it
 * throws if called while the binding is null.
 */
class AllMagsFragment : ViewBindingFragment<AllMagsBinding>(), AllMagsView {
    companion object {
        const val DEFAULT_TAB = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val args by navArgs<AllMagsArgs>()

    val allPmsViewModel by viewModels<AllPMSViewModel>()
    /**
     * The factory is whatever invoking SwitchedProvider returns, cast to
     * ViewModelProvider.Factory, so a different result fails with ClassCastException on first
     * access of this lazy property.
     */
    val sharedViewModel: SharedTitlesModel by viewModels<AllMagsSharedViewModel>(factoryProducer = { SwitchedProvider(this, 7)() as ViewModelProvider.Factory })

    /**
     * Points at the root of the included empty-state layout, not at the fragment's FrameLayout.
     */
    override val rootView: View get() = binding!!.emptyPms.root

    override val tabLayout: TabLayout get() = binding!!.tabs
    override val progressBar: ProgressBar get() = binding!!.progress
    override val pager: ViewPager2 get() = binding!!.pager


    /**
     * Inflates without attaching to the container, then requires each child view in turn. Because
     * id is reassigned before each lookup, the exception names the first missing view: if the
     * pager is absent, id is R.id.pager when the throw happens. The root must be a FrameLayout, or
     * the cast fails.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AllMagsBinding {
        val view = inflater.inflate(R.layout.fragment_allmags, container, false)
        // Tracks the view that is looked up, for the error message
        var id = R.id.empty_pms
        val emptyPms = ViewBindings.findChildViewById<View>(view, R.id.empty_pms)
        if (emptyPms != null) {
            val emptyPmsBinding = EmptyStateBinding.bind(emptyPms)
            id = R.id.pager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
            if (viewPager != null) {
                id = R.id.progress
                val progress = ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, R.id.progress)
                if (progress != null) {
                    id = R.id.tabs
                    val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
                    if (tabs != null) {
                        return AllMagsBinding(view as FrameLayout, emptyPmsBinding, viewPager, progress, tabs)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleIds = args.titleIds
        val products = args.products
        val target = args.target
        val viewBinder = AllMagsViewBinder(titleIds, products, target, viewLifecycleOwner, this)

        // Brand sets up paging only when titleIds is non-empty, while PrismaShop always does; any
        // other target leaves tabMediator unset.
        when (target) {
            Target.Brand -> {
                if (titleIds.isNotEmpty()) {
                    // Brand passes 0 as the last adapter argument, where PrismaShop passes 1.
                    val pagerAdapter = AllMagsPagerAdapter(this, titleIds, products, 0)
                    Logger.log()
                    pager.adapter = pagerAdapter
                    // Stored rather than attached here, because TabLayoutMediator.attach needs the
                    // pager to already have an adapter; attaching happens once, after the when.
                    viewBinder.tabMediator = TabLayoutMediator(
                        tabLayout,
                        pager
                    ) { tab, position -> tab.text = pagerAdapter.getTitleAt(position) }

                    (sharedViewModel as AllMagsSharedViewModel).augmentedTitlesData.observe(viewLifecycleOwner) {
                        // Each emission replaces the adapter's data first, then resyncs the tabs
                        // so the labels are read from the updated data.
                        pagerAdapter.setFullData(it)
                        viewBinder.syncTabLayout()
                    }
                }
            }
            Target.PrismaShop -> {
                val pagerAdapter = AllMagsPagerAdapter(this, titleIds, products, 1)
                pager.adapter = pagerAdapter
                viewBinder.tabMediator = TabLayoutMediator(
                    tabLayout,
                    pager
                ) { tab, position -> tab.text = pagerAdapter.getTitleAt(position) }
                // The pmsData value itself is ignored; any emission only triggers a tab resync.
                allPmsViewModel.pmsData.observe(viewLifecycleOwner) { viewBinder.syncTabLayout() }
                // Product emissions become the adapter's augmented titles, followed by a resync so
                // the tab labels reflect them.
                allPmsViewModel.products.observe(viewLifecycleOwner) {
                    pagerAdapter.setAugmentedTitles(it)
                    viewBinder.syncTabLayout()
                }
            }
            else -> {
            }
        }

        // tabMediator is still null for targets other than Brand and PrismaShop, and for Brand
        // with no titleIds, so ?. skips attach in those cases.
        viewBinder.tabMediator?.attach()
    }

}
