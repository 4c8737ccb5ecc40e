package unnamed

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject

/**
 * Shows an issue on its screen: cover, title, number, and the actions the user has. An issue the
 * user may read (free or bought) offers reading and downloading; another one offers an extract,
 * buying (when it is sold alone) and subscribing, and stays behind the purchase check. The manager
 * outlives each view: [bindView] points it at the current one, and it lets go of it when that
 * view's lifecycle ends.
 */
class MagazineStateManager(private val downloadManager: DownloadManager) : Observer<IssueDataObject>, DefaultLifecycleObserver {
    var viewModel: MagViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null

    /** The issue shown. */
    var magazine: IssueDataObject? = null
        private set

    /** Buying, subscribing or downloading, asked for on the screen. */
    val events = MagazineEvents(::onActionRequested)

    private var root: View? = null

    fun bindView(root: View) {
        this.root = root
        ViewCompat.requireViewById<CheckBox>(root, R.id.magBookmark).setOnClickListener { magazine?.let { viewModel?.toggleBookmark(it) } }
        magazine?.let(::onChanged)
    }

    override fun onChanged(value: IssueDataObject) {
        magazine = value
        val root = root ?: return
        val context = root.context
        ViewCompat.requireViewById<TextView>(root, R.id.magTitle).text = value.title
        ViewCompat.requireViewById<TextView>(root, R.id.magNumber).text = context.getString(R.string.mag_number, value.number)
        val cover = ViewCompat.requireViewById<ImageView>(root, R.id.magCover)
        ImageLoaders.loaderFor(context).enqueue(ImageRequestBuilder(context).data(value.image).target(cover).build())
        ViewCompat.requireViewById<CheckBox>(root, R.id.magBookmark).isChecked = value.bookmarked

        val readable = viewModel?.canRead(value) == true
        ViewCompat.requireViewById<Button>(root, R.id.btnMagazineReadExtract)
            .setText(if (readable) R.string.read_magazine else R.string.read_extract)
        show(ViewCompat.requireViewById(root, R.id.buyMagazineBtn), !readable && !value.storeProductId.isNullOrEmpty())
        show(ViewCompat.requireViewById(root, R.id.btnMagazineAdd), !readable)
        val download = ViewCompat.requireViewById<Button>(root, R.id.btnMagazineDownload)
        download.setText(if (value.loaded == true) R.string.downloaded_magazine else R.string.download_magazine)
        show(download, readable)
    }

    /** Shows how many of the issue's pages are on the device, once there are some. */
    fun updatePages(saved: Int) {
        val pages = root?.let { ViewCompat.requireViewById<TextView>(it, R.id.magPages) } ?: return
        pages.text = pages.context.getString(R.string.mag_pages_saved, saved)
        show(pages, saved > 0)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        root = null
    }

    /**
     * An issue the user may not read stays as it is (the subscription offers are open). A readable
     * one is downloaded, or, once downloaded, opened in the reader.
     */
    private fun onActionRequested(issue: IssueDataObject) {
        val model = viewModel ?: return
        if (!model.canRead(issue)) return
        if (issue.loaded == true) model.requestReader(issue) else downloadManager.requestDownload(issue)
    }

    private fun show(view: View, shown: Boolean) = if (shown) NavigationHelper.show(view) else NavigationHelper.remove(view)
}
