/*
 * Account screen shown while signed out. Its connect button starts the connect intent from the
 * account helper's manager, and its settings button navigates to settings. Each value of
 * isConnected goes to DispatchingCallback case 12 while the view lifecycle lasts. Injection
 * happens in onCreate, before super, so the factory and helper are set before they are used.
 */
package com.telsanex.avengers.ui.account

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.caminteresse.R
import kotlinx.coroutines.launch
import unnamed.AccountHelper
import unnamed.ConnectUserHelper
import unnamed.DispatchingCallback
import unnamed.TorviToManager

/**
 * The account tab while signed out: it opens the connect screens and the settings, and moves on to
 * the profile once a session is open.
 */
class AvengerLoginFragment : Fragment(R.layout.fragment_avenger_login) {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var userHelper: AccountHelper

    val viewModel: AccountViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as AvengersApplication).injector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<View>(view, R.id.loginConnect).setOnClickListener {
            // Both casts require the injected AccountHelper to be a ConnectUserHelper whose pmc is
            // a TorviToManager. Otherwise the tap throws.
            val connectManager = (userHelper as ConnectUserHelper).pmc as TorviToManager
            startActivity(connectManager.createConnectIntent(it.context, false, null))
        }
        ViewCompat.requireViewById<View>(view, R.id.loginSettings).setOnClickListener {
            findNavController().navigate(R.id.action_navigation_login_to_navigation_settings)
        }
        val toProfile = DispatchingCallback(this, 12)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isConnected.collect { toProfile(it) }
        }
    }
}
