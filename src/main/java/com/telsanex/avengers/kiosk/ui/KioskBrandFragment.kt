/*
 * Shows a brand's magazine list from an activity-scoped BrandViewModel, with an empty-state view
 * and an analytics screen view. On each view creation a new BrandAdapter is built from the current
 * loading flag, and LiveData observers tied to the view lifecycle push magazines and loading
 * changes into it.
 */
package com.telsanex.avengers.kiosk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import unnamed.BrandAdapter
import unnamed.BrandAdapterCallback
import unnamed.BrandFragmentBase
import unnamed.BrandSetup
import unnamed.BrandViewModel
import unnamed.FragmentKioskBrandBinding
import unnamed.ImageLoader
import unnamed.IssuesListInitializer
import unnamed.KioskViewModelFactory
import unnamed.MagazineRepository
import unnamed.ScreenParams
import unnamed.ScreenSetup
import unnamed.ScreenView
import unnamed.track

class KioskBrandFragment : BrandFragmentBase<FragmentKioskBrandBinding>() {

    ////////////////////////////////////////////////////////////////////////
    // Data
    ////////////////////////////////////////////////////////////////////////
    lateinit var brandSetup: BrandSetup
    lateinit var viewModelFactory: KioskViewModelFactory
    lateinit var magazineRepository: MagazineRepository
    lateinit var imageLoader: ImageLoader
    lateinit var issuesListInitializer: IssuesListInitializer
    /**
     * Scoped to the activity, so the instance is shared with that activity's other fragments and
     * survives this view's recreation; the factory lambda reads viewModelFactory only on first
     * access, so it must be set by then.
     */
    private val viewModel: BrandViewModel by activityViewModels { viewModelFactory }
    val brandAdapterCallback = BrandAdapterCallback(this)

    ////////////////////////////////////////////////////////////////////////
    // View binding
    ////////////////////////////////////////////////////////////////////////
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentKioskBrandBinding =
        FragmentKioskBrandBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        // Detaches the adapter before the base teardown so the list no longer references it;
        // onViewCreated builds a fresh one for the next view.
        binding.list.adapter = null
        super.onDestroyView()
    }

    ////////////////////////////////////////////////////////////////////////
    // Activity callbacks
    ////////////////////////////////////////////////////////////////////////
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the "magazine" screen for the hosting activity
        val viewContext = view.context
        screenSetup = ScreenSetup(ScreenParams("magazine"))

        // Creates view adapter upon creation
        // and submit list when data updates
        binding.list.setEmptyView(binding.emptyState.emptyContainer)
        // A null value counts as not loading; later changes reach the adapter through the
        // isLoading observer below.
        val isLoading = viewModel.isLoading.value ?: false
        val brandAdapter = BrandAdapter(isLoading, brandSetup, brandAdapterCallback, issuesListInitializer)
        binding.list.adapter = brandAdapter

        // Observes data updates
        viewModel.magazines.observe(viewLifecycleOwner, Observer(brandAdapter::submit))
        viewModel.isLoading.observe(viewLifecycleOwner, Observer(brandAdapter::setLoading))
        // Tracks screen view
        context?.let {
            // Runs only while a context is attached; track receives a lambda that yields the
            // prebuilt ScreenView.
            val tracker = analyticsTracker
            val screenView = ScreenView(it, bundleOf("screen_type" to "home_magazine"))
            tracker.track { screenView }
        }
    }
}
