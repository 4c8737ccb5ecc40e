package unnamed

import android.view.View
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Binding of view_page_picture, whose root is the zoomable page picture. [kind] is the shrinker's
 * selector among the bindings merged into this class; 5 is this layout.
 */
class ViewPagePictureBinding(val root: View, val picture: SubsamplingScaleImageView, val kind: Int)
