/*
 * Binds the magazine screen's layout. The companion's inflate inflates fragment_magazine, looks up
 * each required child once, and stops at the first child it cannot find. Callers then reach the
 * views through the binding's typed properties, with the NestedScrollView as root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.telsanex.caminteresse.R

class FragmentMagazineBinding(
    private val rootView: NestedScrollView,
    val magazineContainer: View,
    val progressPB: ContentLoadingProgressBar,
    val btnMagazineReadExtract: Button,
    val buyMagazineBtn: Button,
    val btnMagazineAdd: Button,
    val btnMagazineDownload: Button,
    val lastMagsRV: RecyclerView
) : ViewBinding {

    override fun getRoot(): NestedScrollView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMagazineBinding {
            val view = inflater.inflate(R.layout.fragment_magazine, parent, attachToParent)
            // The order of these ids fixes the indices views[0] to views[6] that the constructor
            // call reads below, so adding or moving an id means changing that call to match.
            val ids = intArrayOf(
                R.id.magazineContainer, R.id.progressPB, R.id.btnMagazineReadExtract, R.id.buyMagazineBtn,
                R.id.btnMagazineAdd, R.id.btnMagazineDownload, R.id.lastMagsRV
            )
            val views = ids.map {
                // When a child is missing, this throws with the id's resource name, for example
                // that of R.id.lastMagsRV, so no binding is ever built with a null view.
                ViewBindings.findChildViewById<View>(view, it)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(it))
            }
            // The casts assume that the layout's root is a NestedScrollView and that each child
            // has the matching widget class; any other class throws ClassCastException here.
            return FragmentMagazineBinding(
                view as NestedScrollView, views[0], views[1] as ContentLoadingProgressBar, views[2] as Button,
                views[3] as Button, views[4] as Button, views[5] as Button, views[6] as RecyclerView
            )
        }
    }
}
