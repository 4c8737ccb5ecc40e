package unnamed

import com.telsanex.avengers.kiosk.ui.downloaded.DownloadedMagFragment
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagFragment
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagViewModel
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject

/**
 * A click on an issue of a user list, for the screen [host]. [kind] 0 (downloaded issues) asks to
 * remove the download; 1 downloads the issue on an [IssueDownloader]; any other (purchased issues)
 * asks to remove a download already made, else requests the download and says it will start.
 */
class IssueActionDispatcher(val host: Any, val kind: Int) : IssueAction {
    override fun onMagSelected(mag: IssueDataObject) {
        when (kind) {
            0 -> {
                val downloaded = host as DownloadedMagFragment
                val task = DownloadTask(downloaded.requireContext(), mag, DownloadListener(downloaded))
                task.start()
                downloaded.downloadTask = task
            }

            1 -> {
                val gateway = host as IssueDownloader
                CoroutineUtils.launch(CoroutineScopes.lifecycleScope(gateway), null, null, DownloadCoroutine(mag, gateway, null), 3)
            }

            else -> {
                val frag = host as PurchasedMagFragment
                if (mag.isDownloaded == true) {
                    val task = DownloadTask(frag.requireContext(), mag, frag)
                    task.start()
                    frag.downloadTask = task
                } else {
                    (frag.viewModelDelegate.value as PurchasedMagViewModel).downloadRequests.setValue(mag)
                    val snackbar = ActivityHost.make((frag.binding!! as BindingImpl).root, R.string.mag_download_will_start, 0)
                    AdUtils.applyStyle(snackbar)
                    ActivityUtil.showSnackbar(frag.requireActivity(), snackbar)
                }
            }
        }
    }
}
