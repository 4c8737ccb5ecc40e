/*
 * Lists purchased issues and keeps a pending delete confirmation alive across recreation. The view
 * model's purchasedIssues feed the adapter, and its downloadRequests go to magListHelper. While a
 * DeleteIssueDialog is showing, its issue is saved under "ITEM_TO_DELETE". onViewStateRestored
 * reads it back and rebuilds the dialog, and onDestroyView dismisses and drops the current one.
 * The dialog gets this fragment as its IssueClickHandler, so a confirmed selection reaches
 * onMagSelected.
 */
package com.telsanex.avengers.kiosk.ui.purchased

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject
import unnamed.BundleUtils
import unnamed.ContextAction
import unnamed.DeleteIssueDialog
import unnamed.FragmentAction
import unnamed.IssueAdapter
import unnamed.IssueClickHandler
import unnamed.IssueDiffCallback
import unnamed.MagListFragment
import unnamed.MagListHelper

class PurchasedMagFragment : MagListFragment(), IssueClickHandler {

    companion object {
        const val DEFAULT_POSITION = 0
    }
    private val emptyMessageRes: Int = R.string.no_purchased_mag
    val viewModelDelegate = viewModels<PurchasedMagViewModel>()
    private val viewModel by viewModelDelegate
    lateinit var magListHelper: MagListHelper
    override fun getEmptyMessageRes(): Int {
        return emptyMessageRes
    }

    /**
     * Removing the issue from storage is left to issueHelper. The list updates only through what
     * purchasedIssues emits afterwards.
     */
    override fun onMagSelected(mag: IssueDataObject) {
        viewModel.issueHelper.removeIssue(mag)
    }

    /**
     * Holds the delete dialog while it exists and is null otherwise. It is saved only while its
     * window is showing.
     */
    var downloadTask: DeleteIssueDialog? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each attach replaces contextValue with a new lazy value built from the context just
        // attached.
        contextValue = lazy(ContextAction(context, 5))
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved state runs before onDestroyView clears the dialog, so a dialog that is still open
        // is written here. A dismissed dialog writes nothing, and restoring then creates no
        // dialog.
        downloadTask?.takeIf {
            it.dialog?.isShowing == true
        }?.let {
            outState.putParcelable("ITEM_TO_DELETE", it.issue)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = IssueAdapter(R.layout.cell_purchased_mag, FragmentAction(this, 2), IssueDiffCallback)
        binding!!.recyclerView.adapter = adapter
        // Bound to viewLifecycleOwner so that updates stop at onDestroyView and a recreated view
        // subscribes afresh.
        viewModel.purchasedIssues.observe(viewLifecycleOwner) {
            adapter.updateList(it)
        }
        viewModel.downloadRequests.observe(viewLifecycleOwner, magListHelper::requestDownload)
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view. Clearing the field makes a
        // later save skip it.
        downloadTask?.dialog?.dismiss()
        downloadTask = null
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            if (bundle.containsKey("ITEM_TO_DELETE")) {
                // When the parcelable is missing or of another type, getParcelableCompat gives
                // null and no dialog is shown.
                BundleUtils.getParcelableCompat(bundle, "ITEM_TO_DELETE", IssueDataObject::class.java)?.let {
                    val dialog = DeleteIssueDialog(requireContext(), it, this)
                    dialog.show()
                    downloadTask = dialog
                }
            }
        }
    }
}
