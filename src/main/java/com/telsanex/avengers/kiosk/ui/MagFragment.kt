/*
 * Shows one magazine issue with its pages, download progress and recent issues, and sends the user
 * either to the reader or to the subscription flow. MagViewModel state and pages reach
 * MagazineStateManager, which is rebound to the new view, view model and view lifecycle every time
 * the view is created. Whether a purchase dialog was open is kept across view recreation in a
 * field and across instance recreation in the saved bundle, and onViewCreated reopens it once the
 * state holds a value.
 */
package com.telsanex.avengers.kiosk.ui

import unnamed.SwitchedProvider
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueBookmark
import kotlinx.coroutines.launch
import unnamed.AnalyticsSource
import unnamed.DownloadManager
import unnamed.FragmentMagazineBinding
import com.telsanex.data.model.magazine.IssueDataObject
import unnamed.IssuesListInitializer
import unnamed.MagFragmentArgs
import unnamed.MagFragmentBase
import unnamed.MagViewModel
import unnamed.MagViewModelFactory
import unnamed.MagazineListener
import unnamed.MagazineStateManager
import unnamed.SubscriptionNavigation
import unnamed.PurchaseDialog
import unnamed.ReaderLauncher
import unnamed.observeWhen

class MagFragment : MagFragmentBase<FragmentMagazineBinding>(),
    MagazineListener {

    ////////////////////////////////////////////////////////////////////////
    // Args
    ////////////////////////////////////////////////////////////////////////
    val navArgs: MagFragmentArgs by navArgs()

    ////////////////////////////////////////////////////////////////////////
    // Data
    ////////////////////////////////////////////////////////////////////////
    lateinit var readerLauncher: ReaderLauncher
    lateinit var downloadManager: DownloadManager
    lateinit var viewModelFactory: MagViewModelFactory
    lateinit var magazineStateManager: MagazineStateManager
    /**
     * Scoped to this fragment; the factory comes from invoking SwitchedProvider and casting the
     * result.
     */
    val viewModel: MagViewModel by viewModels { SwitchedProvider(this, 6)() as ViewModelProvider.Factory }

    ////////////////////////////////////////////////////////////////////////
    // Issues
    ////////////////////////////////////////////////////////////////////////
    lateinit var issuesListInitializer: IssuesListInitializer

    ////////////////////////////////////////////////////////////////////////
    // Purchase
    ////////////////////////////////////////////////////////////////////////
    private var purchaseDialogWasShowing: Boolean? = null
    /**
     * Set by showPurchaseDialog and cleared in onDestroyView; its dialog's isShowing feeds both
     * saved flags.
     */
    private var purchaseDialog: PurchaseDialog? = null

    ////////////////////////////////////////////////////////////////////////
    // View binding
    ////////////////////////////////////////////////////////////////////////
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMagazineBinding.inflate(inflater, container, false)


    override fun onDestroyView() {
        // Gives null when no dialog exists, false when one exists but is hidden, true when
        // showing; only true makes onViewCreated reopen it.
        purchaseDialogWasShowing = purchaseDialog?.let { it.dialog?.isShowing ?: false }
        // Dismissed here because the dialog is built on the activity, not the view; the flag above
        // lets it be shown again.
        purchaseDialog?.dialog?.dismiss()
        purchaseDialog = null

        binding.lastMagsRV.adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If onDestroyView already ran, purchaseDialog is null and false is stored; the field set
        // there still carries the flag while this instance lives.
        outState.putBoolean("MagFragment.showPurchaseDialog", purchaseDialog?.dialog?.isShowing ?: false)
    }

    ////////////////////////////////////////////////////////////////////////
    // Reader
    ////////////////////////////////////////////////////////////////////////
    fun openReader(view: View) {
        // Launched on the fragment's scope, not the view's, so the activity start below is not
        // held up and the work is not cancelled with the view.
        lifecycleScope.launch { viewModel.onReaderOpened() }
        view.context.startActivity(
            ReaderActivity.createIntent(
                view.context,
                IssueBookmark.Default(navArgs.magazine, navArgs.brand, false)
            )
        )
    }

    ////////////////////////////////////////////////////////////////////////
    // Purchase
    ////////////////////////////////////////////////////////////////////////
    fun purchaseMagazine() {
        // Navigation always happens; the current magazine is posted to the manager's events only
        // when the manager holds one.
        SubscriptionNavigation.openSubscription(findNavController(), AnalyticsSource.MAGAZINE)
        val manager = magazineStateManager
        manager.magazine?.let { magazine -> manager.events.post { magazine } }
    }

    ////////////////////////////////////////////////////////////////////////
    // Purchase dialog
    ////////////////////////////////////////////////////////////////////////
    fun showPurchaseDialog(magazine: IssueDataObject) {
        // Shown at once and kept so onDestroyView and onSaveInstanceState can read or dismiss it;
        // this fragment is passed as the MagazineListener.
        purchaseDialog = PurchaseDialog(requireActivity(), magazine, this).also(PurchaseDialog::show)
    }

    ////////////////////////////////////////////////////////////////////////
    // Activity callbacks
    ////////////////////////////////////////////////////////////////////////
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes to remote state
        viewLifecycleOwner.lifecycleScope.launch { viewModel.subscribe() }

        // Expands toolbar if collapsed
        activity?.findViewById<AppBarLayout?>(R.id.appBarLayout)?.setExpanded(true)

        // Moves the state manager from its previous view model and lifecycle to the current ones
        val manager = magazineStateManager
        val magViewModel = viewModel
        val lifecycleOwner = viewLifecycleOwner
        val root = binding.root
        // Removes the manager from the previous view model and lifecycle first so a stale owner or
        // a second state observer cannot notify it; safe calls skip this when none is set.
        manager.viewModel?.state?.removeObserver(manager)
        manager.lifecycleOwner?.lifecycle?.removeObserver(manager)
        manager.bindView(root)
        manager.viewModel = magViewModel
        manager.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(manager)
        // Reads pages through manager.viewModel, which was just set to this fragment's view model.
        manager.viewModel?.pages?.observe(lifecycleOwner) { manager.updatePages(it) }

        // The manager itself is the state Observer.
        magViewModel.state.observe(lifecycleOwner, manager)

        with(binding) {
            // Download, add and buy all lead to the subscription flow; the container and the
            // extract button open the reader.
            btnMagazineDownload.setOnClickListener { purchaseMagazine() }
            btnMagazineAdd.setOnClickListener { purchaseMagazine() }
            // Opens reader
            val readListener = View.OnClickListener(::openReader)
            magazineContainer.setOnClickListener(readListener)
            btnMagazineReadExtract.setOnClickListener(readListener)
            // Purchase
            buyMagazineBtn.setOnClickListener { purchaseMagazine() }
        }

        // Recycler view
        val issuesList = issuesListInitializer.initialize(binding.lastMagsRV)

        // Each readerRequests emission opens the reader with this fragment's root view.
        viewModel.readerRequests.observe(viewLifecycleOwner) { openReader(view) }
        viewModel.isDownloading.observe(viewLifecycleOwner) { binding.progressPB.isVisible = it }
        viewModel.lastIssues.observe(viewLifecycleOwner) {
            issuesList.submit(it)
        }

        // Checks if previous view saved instance state opened a dialog
        if (purchaseDialogWasShowing == true || savedInstanceState?.getBoolean("MagFragment.showPurchaseDialog") == true) {
            // Reset so a later recreation reopens the dialog only if it was showing again; showing
            // waits until state holds a non-null issue.
            purchaseDialogWasShowing = null
            viewModel.state.observeWhen(viewLifecycleOwner, { it != null }) { showPurchaseDialog(it) }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
