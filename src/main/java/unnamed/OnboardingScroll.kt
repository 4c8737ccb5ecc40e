package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.telsanex.caminteresse.R

/** The scroll container of the stepped form, over which messages show. */
class OnboardingScroll(root: View) {
    val container: NestedScrollView = ViewCompat.requireViewById(root, R.id.onboardingScroll)
}
