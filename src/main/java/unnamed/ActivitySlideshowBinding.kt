/*
 * Binds the slideshow layout, whose root is itself the FrameLayout exposed as fragment, so both
 * fields refer to one view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telsanex.caminteresse.R

class ActivitySlideshowBinding(private val rootView: View, val fragment: FrameLayout) : ScreenBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivitySlideshowBinding {
            val root = inflater.inflate(R.layout.activity_slideshow, null, false)
            // The cast throws if the layout's root is not a FrameLayout.
            return ActivitySlideshowBinding(root, root as FrameLayout)
        }
    }
}
