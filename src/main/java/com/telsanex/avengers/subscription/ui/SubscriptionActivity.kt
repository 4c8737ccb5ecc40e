package com.telsanex.avengers.subscription.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telsanex.caminteresse.R

/** The subscription offers. Closing them ends the screen, as cancelling the paywall does. */
class SubscriptionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        requireViewById<View>(R.id.subscriptionClose).setOnClickListener { finish() }
    }
}
