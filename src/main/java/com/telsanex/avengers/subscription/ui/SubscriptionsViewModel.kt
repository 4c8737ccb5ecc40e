package com.telsanex.avengers.subscription.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import unnamed.BillingRepository
import unnamed.Refresher
import unnamed.SubscriptionUiState

/** The subscription screen's purchases: Play billing buys, the app's subscription state refreshes. */
class SubscriptionsViewModel(billing: BillingRepository, val refreshSubscriptionState: Refresher) : ViewModel() {
    val purchaseManager = billing

    val subscriptionSource = billing

    @JvmField
    val uiState = MutableLiveData<SubscriptionUiState>()

    var subscriptionUpdateJob: Job? = null
}
