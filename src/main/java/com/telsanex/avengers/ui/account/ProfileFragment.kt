/*
 * Account screen that shows the view model's e-mail, or a not-connected string while it is null.
 * The text updates with each value of the flow while the view lifecycle lasts. Its three buttons
 * all use ProfileClickListener and are told apart by an action number.
 */
package com.telsanex.avengers.ui.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.caminteresse.R
import kotlinx.coroutines.launch
import unnamed.AccountHelper
import unnamed.ProfileClickListener

/**
 * The account tab: the account's e-mail, whether the session is open; it opens the connect screens,
 * logs out and leads to the settings.
 */
class ProfileFragment : Fragment(R.layout.fragment_profile) {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var userHelper: AccountHelper

    val viewModel: AccountViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as AvengersApplication).injector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = ViewCompat.requireViewById<TextView>(view, R.id.profileEmail)
        // A button's position in this list is the action number passed to ProfileClickListener:
        // connect 0, logout 1, settings 2. Reordering the list changes which action each button
        // gets.
        listOf(R.id.profileConnect, R.id.profileLogout, R.id.profileSettings).forEachIndexed { action, id ->
            ViewCompat.requireViewById<View>(view, id).setOnClickListener(ProfileClickListener(this, action))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.email.collect { email.text = it ?: getString(R.string.profile_not_connected) }
        }
    }
}
