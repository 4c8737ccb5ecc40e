/*
 * Binds the reader screen's layout. inflate builds the root ConstraintLayout without a parent, and
 * the private constructor looks up every child view once, so all fields are ready as soon as
 * inflate returns. Each lookup uses requireViewById, which throws when the id is absent, so a
 * layout missing any of these ids fails at inflation rather than at first use. getRoot returns
 * that same root for the host to attach.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.telsanex.caminteresse.R

/** Binding of activity_reader, the page reader's screen. */
class ActivityReaderBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Lookups run in declaration order during construction, and each searches the whole subtree
     * under the root.
     */
    val readerViewPager: ViewPager2 = rootView.requireViewById(R.id.readerViewPager)
    val htmlReaderViewPager: ViewPager2 = rootView.requireViewById(R.id.htmlReaderViewPager)
    val readerAppBar: AppBarLayout = rootView.requireViewById(R.id.readerAppBar)
    val sheetReader: LinearLayout = rootView.requireViewById(R.id.sheetReader)
    val pageNumberIndicatorTV: TextView = rootView.requireViewById(R.id.pageNumberIndicatorTV)
    val pageProgressIndicator: ProgressBar = rootView.requireViewById(R.id.pageProgressIndicator)
    val thumbPageListRV: RecyclerView = rootView.requireViewById(R.id.thumbPageListRV)
    val readingModeChipGroup: ChipGroup = rootView.requireViewById(R.id.readingModeChipGroup)
    val readingWithMagBtn: Chip = rootView.requireViewById(R.id.readingWithMagBtn)
    val readingWithWebBtn: Chip = rootView.requireViewById(R.id.readingWithWebBtn)
    val modifyTextSizeBtn: ImageButton = rootView.requireViewById(R.id.modifyTextSizeBtn)
    val showTableOfContentBtn: MaterialButton = rootView.requireViewById(R.id.showTableOfContentBtn)
    val bookmarkBtn: MaterialButton = rootView.requireViewById(R.id.bookmarkBtn)
    val loadingPlaceHolder: FrameLayout = rootView.requireViewById(R.id.loadingPlaceHolder)
    val loadingPlaceHolderIV: ImageView = rootView.requireViewById(R.id.loadingPlaceHolderIV)
    /**
     * ContentLoadingProgressBar delays showing and stays visible for a minimum time, so quick
     * loads may never flash it.
     */
    val progress: ContentLoadingProgressBar = rootView.requireViewById(R.id.progress)
    /**
     * A ConstraintLayout Group: visibility set on it is applied to every view it references.
     */
    val magInfoThumbIndicatorGroup: Group = rootView.requireViewById(R.id.magInfoThumbIndicatorGroup)
    /**
     * A ConstraintLayout Flow helper, which positions its referenced views itself rather than
     * holding them as children.
     */
    val magazineLayout: Flow = rootView.requireViewById(R.id.magazineLayout)

    /**
     * Returns the same root the constructor searched, typed as ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Inflates with no parent and attachToRoot false, so the caller must attach the root; the
         * cast throws if the layout's root is not a ConstraintLayout.
         */
        fun inflate(inflater: LayoutInflater): ActivityReaderBinding =
            ActivityReaderBinding(inflater.inflate(R.layout.activity_reader, null, false) as ConstraintLayout)
    }
}
