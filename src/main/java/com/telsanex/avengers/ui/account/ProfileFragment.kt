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

/** The account tab for a signed-in user: the account's e-mail, whether the session is open. */
class ProfileFragment : Fragment(R.layout.fragment_profile) {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: AccountViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as AvengersApplication).injector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = ViewCompat.requireViewById<TextView>(view, R.id.profileEmail)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refresh()
            viewModel.email.collect { email.text = it ?: getString(R.string.profile_not_connected) }
        }
    }
}
