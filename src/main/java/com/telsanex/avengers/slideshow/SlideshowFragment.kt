/*
 * Draws the slideshow with Compose inside a recycler-style binding. It feeds the screen a view
 * model built from the injected SlideshowSetup. While the view exists, it keeps the host activity
 * as its recommendation listener.
 */
package com.telsanex.avengers.slideshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.DispatchingCallback
import unnamed.FragmentRecycler
import unnamed.RecommendationClicked
import unnamed.ScreenBinding
import unnamed.SlideshowBase
import unnamed.SlideshowScreen
import unnamed.SlideshowSetup
import unnamed.SlideshowViewModel
import unnamed.ViewModelDelegates

class SlideshowFragment : SlideshowBase<FragmentRecycler>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding =
        FragmentRecycler.inflate(layoutInflater)

    lateinit var dependency: SlideshowSetup

    /**
     * Scoped to this fragment; dependency must be set before the first read.
     */
    private val slideshowViewModel: SlideshowViewModel by run {
        val ownerProducer = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelDelegates.create(
            this,
            SlideshowViewModel::class,
            { owner.value.viewModelStore },
            { owner.value.defaultViewModelCreationExtras },
            { dependency }
        )
    }

    var recommendationListener: RecommendationClicked? = null

    /**
     * Dropping the listener here keeps the fragment from holding the activity after its view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recommendationListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host activity does not implement RecommendationClicked;
        // SlideshowActivity does.
        recommendationListener = activity as RecommendationClicked
        binding.composeView.setContent {
            SlideshowScreen(slideshowViewModel, DispatchingCallback(this, 8))
        }
    }

}
