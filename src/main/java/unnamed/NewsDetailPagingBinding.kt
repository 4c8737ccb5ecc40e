/*
 * Binds the article pager; the ViewPager2 found by id is itself the root that getRoot returns.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.telsanex.caminteresse.R

class NewsDetailPagingBinding(val viewPager: ViewPager2) : ViewBinding {
    override fun getRoot(): View = viewPager

    companion object {
        fun bind(view: View) = NewsDetailPagingBinding(ViewCompat.requireViewById(view, R.id.viewPager))
    }
}
