package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.telsanex.caminteresse.R
import com.torvito.android.v4.ui.view.ReversableViewFlipper

/** The stepped form's progress bar and the flipper of its steps, moved together. */
class OnboardingBinding(root: View) {
    @JvmField val progressBar: ContentLoadingProgressBar = ViewCompat.requireViewById(root, R.id.onboardingProgress)
    @JvmField val viewFlipper: ReversableViewFlipper = ViewCompat.requireViewById(root, R.id.onboardingFlipper)
}
