/*
 * Holds the splash flow's shared state: a state value starting at IDLE with an observable view of
 * it, the ads and brand dependencies, and handles to up to three jobs plus a navigation target.
 * The activity reads and writes these fields directly. Because the model outlives the activity,
 * state and jobs carry over a recreation.
 */
package com.telsanex.avengers.ui.splash

import unnamed.AdsModule
import unnamed.BaseViewModel
import unnamed.BrandSetup
import unnamed.CollectionChecks
import unnamed.CoroutineJob
import unnamed.FlowJob
import unnamed.RewardedAdListener
import unnamed.SplashCallback
import unnamed.SplashDestination
import unnamed.SplashState
import unnamed.StateConverters

class SplashViewModel(
    advertProvider: AdsModule,
    observeSubscriptionState: RewardedAdListener,
    brandSetup: BrandSetup,
) : BaseViewModel() {

    val advertProvider: AdsModule =
        advertProvider

    val brandSetup: BrandSetup =
        brandSetup

    val state =
        CollectionChecks.mutableStateOf(SplashState.IDLE)

    val uiState =
        StateConverters.asObservable(state)

    var advertJob: CoroutineJob? =
        null

    var timeoutJob: FlowJob? =
        null

    var subscriptionJob: CoroutineJob? =
        null

    var navigationTarget: SplashDestination? =
        null

    val stateObserver: SplashCallback =
        SplashCallback(this, 0)

    /**
     * Cancels each job that is present, then clears its field, so a second call finds nothing to
     * cancel.
     */
    fun cancelJobs() {
        advertJob?.cancel(null)
        timeoutJob?.cancel(null)
        subscriptionJob?.cancel(null)
        advertJob = null
        timeoutJob = null
        subscriptionJob = null
    }
}
