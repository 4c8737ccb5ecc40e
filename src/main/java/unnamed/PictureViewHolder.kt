/*
 * Inflates the picture page layout into the given container and wraps its root view in a binding.
 * The binding is kept alongside the user action listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.telsanex.caminteresse.R

class PictureViewHolder(
    fragmentManager: FragmentManager,
    @JvmField val userActionListener: UserActionListener,
    container: FrameLayout
) {
    @JvmField
    val container: ViewGroup = container

    @JvmField
    val binding: ViewPagePictureBinding

    init {
        // With attachToRoot false, inflate returns the layout root itself, which is then added to
        // the container explicitly.
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.view_page_picture, container, false)
        container.addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast assumes the layout root is the scalable image view; that one view fills both
        // image slots of the binding.
        val imageView = view as SubsamplingScaleImageView
        binding = ViewPagePictureBinding(imageView, imageView, 5)
    }
}
