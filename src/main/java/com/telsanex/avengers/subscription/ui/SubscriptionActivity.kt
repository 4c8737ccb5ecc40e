/*
 * Builds one button per subscription offer from two string arrays paired by index. A tap starts a
 * purchase coroutine for that button's product id. The injected SubscriptionController points at
 * this activity until onDestroy releases it. The status text follows the view model's uiState,
 * with one string per state. The close button finishes the activity.
 */
package com.telsanex.avengers.subscription.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.caminteresse.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import unnamed.SubscribeCoroutine
import unnamed.SubscriptionController
import unnamed.SubscriptionUiState

/**
 * The subscription offers: a tap buys one through Play billing, and the screen says how the
 * purchase ended. Closing them ends the screen, as cancelling the paywall does.
 */
class SubscriptionActivity : AppCompatActivity() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var subscriptionController: SubscriptionController

    val subscriptionsViewModel = viewModels<SubscriptionsViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AvengersApplication).injector.inject(this)
        super.onCreate(savedInstanceState)
        // The controller is given this activity before any button exists, so no purchase can start
        // without it. onDestroy clears it so a finished activity is not held.
        subscriptionController.host = this
        setContentView(R.layout.activity_subscription)
        requireViewById<View>(R.id.subscriptionClose).setOnClickListener { finish() }
        val offers = requireViewById<LinearLayout>(R.id.subscriptionOffers)
        val names = resources.getStringArray(R.array.subscription_offer_names)
        // Names and product ids are paired by index. The names array needs at least as many
        // entries as the ids array, or names[index] throws.
        resources.getStringArray(R.array.subscription_product_ids).forEachIndexed { index, productId ->
            offers.addView(Button(this).apply {
                text = names[index]
                setOnClickListener { subscribe(productId) }
            })
        }
        val status = requireViewById<TextView>(R.id.subscriptionStatus)
        subscriptionsViewModel.value.uiState.observe(this) {
            status.setText(
                when (it!!) {
                    SubscriptionUiState.REFRESH_SUBSCRIPTION -> R.string.subscription_refreshing
                    SubscriptionUiState.SUBSCRIBED -> R.string.subscription_subscribed
                    SubscriptionUiState.ERROR -> R.string.subscription_not_paid
                }
            )
        }
    }

    override fun onDestroy() {
        subscriptionController.host = null
        super.onDestroy()
    }

    private fun subscribe(productId: String) {
        // The activity's referrer and the intent's "source" extra are passed with the product id;
        // either may be null.
        val subscribe = SubscribeCoroutine(this, productId, null, referrer?.toString(), intent.getStringExtra("source"), null)
        lifecycleScope.launch {
            suspendCoroutineUninterceptedOrReturn<Unit> { subscribe.invoke(this, it) }
        }
    }
}
