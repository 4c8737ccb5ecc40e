/*
 * A view binding for the slideshow cell layout. inflate builds the layout's root LinearLayout and
 * looks up its slides container, and getRoot returns that root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.telsanex.caminteresse.R

class CellEditoSlideshowBinding(private val rootView: LinearLayout, val slides: LinearLayout) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CellEditoSlideshowBinding {
            val root = inflater.inflate(R.layout.cell_edito_slideshow, parent, attachToParent) as LinearLayout
            // The non-null assertion throws during inflation if the layout has no slides view.
            return CellEditoSlideshowBinding(root, root.findViewById<LinearLayout>(R.id.slides)!!)
        }
    }
}
