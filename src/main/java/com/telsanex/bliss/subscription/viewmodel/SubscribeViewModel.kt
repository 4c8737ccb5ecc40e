package com.telsanex.bliss.subscription.viewmodel

import androidx.lifecycle.ViewModel

/** The subscription offer's view model, as the tabbed home holds it. */
class SubscribeViewModel : ViewModel()
