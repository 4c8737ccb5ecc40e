/*
 * Lists the favourite issues inside the base download fragment. Once the view exists, a
 * DownloadAdapter is bound to the recycler view and receives each list that favoriteIssues emits.
 * A tap on a cell goes to issueClickListener with the fragment's root view. The DownloadsContext
 * is built lazily from the context given at attach time.
 */
package com.telsanex.avengers.kiosk.ui.favorites

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.telsanex.caminteresse.R
import unnamed.DefaultTitleColorDelegate
import unnamed.DownloadAdapter
import unnamed.DownloadBaseFragment
import unnamed.DownloadsContext
import unnamed.IssueClickHandler
import unnamed.IssueClickListener

/** The issues the user keeps among the favourites; a tap opens the issue. */
class FavoriteMagFragment : DownloadBaseFragment() {
    /**
     * Must be set before any cell is tapped, because the click handler reads it only at tap time.
     */
    lateinit var issueClickListener: IssueClickListener

    private val viewModel by viewModels<FavoriteMagViewModel>()

    private var contextLazy: Lazy<DownloadsContext>? = null

    override fun getContextLazy() = contextLazy

    override fun getEmptyTextRes() = R.string.no_favorite_mag

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Until onAttach runs this is null, so getContextLazy returns null. The DownloadsContext
        // itself is created only when the lazy is first read.
        contextLazy = lazy { DownloadsContext(context) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val open = IssueClickHandler { issueClickListener.onClick(requireView(), it) }
        val adapter = DownloadAdapter(R.layout.cell_downloaded_mag, open, DefaultTitleColorDelegate)
        binding!!.recyclerView.adapter = adapter
        viewModel.favoriteIssues.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
