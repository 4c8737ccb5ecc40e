/*
 * Holds each view of an issue page in its own field, so callers reach them without looking them
 * up; getRoot hands back the view they all sit under.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding of an issue page: cover, title, the download and bookmark toggles and the actions. */
class MagBinding(
    private val rootView: View,
    val magTitle: TextView,
    val magSubtitle: TextView,
    val magContainer: View,
    val magCover: ImageView,
    val downloadButton: CompoundButton,
    val downloadLabel: TextView,
    val bookmarkButton: CompoundButton,
    val bookmarkLabel: TextView,
    val mainActionButton: Button,
    val saveAction: View,
    val downloadAction: View,
    val btnMagazineReadExtract: View,
    val lastMagsTitleTV: TextView,
) : ViewBinding {
    /**
     * Returns the view given at construction, as the ViewBinding contract requires.
     */
    override fun getRoot(): View = rootView
}
