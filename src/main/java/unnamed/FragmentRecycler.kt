/*
 * Wraps the fragment_compose_slideshow layout, whose root must be a ComposeView, as a
 * ScreenBinding whose root is that view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.telsanex.caminteresse.R

class FragmentRecycler(val composeView: ComposeView) : ScreenBinding {

    override fun getRoot(): View = composeView

    companion object {
        /**
         * Inflates with no parent and no attaching, so the caller places the view itself.
         */
        fun inflate(inflater: LayoutInflater): FragmentRecycler =
            FragmentRecycler(inflater.inflate(R.layout.fragment_compose_slideshow, null, false) as ComposeView)
    }
}
