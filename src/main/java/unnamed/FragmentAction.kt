package unnamed

import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagFragment
import com.telsanex.data.model.magazine.IssueDataObject

/**
 * The shrinker's merged fragment click lambda; [kind] picked its branch. The purchased list builds
 * kind 2: a click on an issue asks for its download.
 */
class FragmentAction(private val fragment: PurchasedMagFragment, @Suppress("unused") private val kind: Int) : IssueClickHandler {
    override fun onMagSelected(mag: IssueDataObject) {
        fragment.magListHelper.requestDownload(mag)
    }
}
