/*
 * Lists the downloaded issues and keeps a pending delete confirmation across recreation. onAttach
 * builds a lazy DownloadsContext, which the base class reaches through getContextLazy.
 * onViewCreated feeds the view model's issue list into a DownloadAdapter. onSaveInstanceState
 * stores the issue of a showing delete dialog, and onViewStateRestored rebuilds the
 * DeleteIssueHelper and shows it again. onDestroyView dismisses that dialog.
 */
package com.telsanex.avengers.kiosk.ui.downloaded

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject
import unnamed.DefaultTitleColorDelegate
import unnamed.DeleteIssueHelper
import unnamed.DeleteIssueListener
import unnamed.DownloadAdapter
import unnamed.DownloadBaseFragment
import unnamed.DownloadsContext
import unnamed.DownloadsHandler
import unnamed.IssueEventDispatcher

/**
 * Class for downloaded issues screen.
 *
 */
class DownloadedMagFragment : DownloadBaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModelProvider by viewModels<DownloadedMagViewModel>()

    private val emptyTextRes: Int = R.string.no_downloaded_mag

    /**
     * Null until onAttach. After that it is lazy, so the DownloadsContext is built on first
     * access, using the context given to onAttach.
     */
    private var contextLazy: Lazy<DownloadsContext>? = null
    /**
     * In this class it is only assigned when a saved deletion is restored; its dialog is what gets
     * saved and dismissed.
     */
    var downloadTask: DeleteIssueHelper? = null
    private var downloadsHandler: DownloadsHandler? = null

    override fun getContextLazy() = contextLazy

    override fun getEmptyTextRes() = emptyTextRes

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contextLazy = lazy { DownloadsContext(context) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the dialog along with the view, while the helper reference stays set.
        downloadTask?.dialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        downloadTask?.apply {
            // Only a pending deletion confirmation is kept across recreation
            if (dialog?.isShowing == true) {
                outState.putParcelable("ITEM_TO_DELETE", item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val issueDispatcher = IssueEventDispatcher(this, 0)
        val adapter = DownloadAdapter(
            R.layout.cell_downloaded_mag, issueDispatcher, DefaultTitleColorDelegate
        )
        binding!!.recyclerView.adapter = adapter
        // The observer is bound to viewLifecycleOwner, so each emitted list reaches only the
        // adapter of the current view.
        viewModelProvider.issues.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.apply {
            if (containsKey("ITEM_TO_DELETE")) {
                // The key must match the one written in onSaveInstanceState. If the parcelable
                // cannot be read as IssueDataObject, no dialog is recreated.
                BundleCompat.getParcelable(this, "ITEM_TO_DELETE", IssueDataObject::class.java)?.let {
                    downloadTask = DeleteIssueHelper(requireContext(), it, DeleteIssueListener(this@DownloadedMagFragment)).apply {
                        show()
                    }
                }
            }
        }
    }

}
