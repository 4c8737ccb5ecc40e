/*
 * Checks DividerDecoration's offsets and drawing by row view type, on a real RecyclerView laid out
 * at 100x1000. RecordingDrawable reports a height of 3 px and records each drawn top instead of
 * painting. TypedAdapter gives each row a view type from a list and makes every row 10 px tall.
 * The decoration's second argument is a BlissDataSource or null, which changes whether the kiosk
 * block row gets a divider.
 */
package news

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telsanex.caminteresse.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BlissDataSource
import unnamed.DividerDecoration

@RunWith(RobolectricTestRunner::class)
class DividerDecorationTest {

    private class RecordingDrawable : ShapeDrawable() {
        val tops = mutableListOf<Int>()
        init {
            // This height of 3 becomes the top offset reserved for a divider.
            intrinsicHeight = 3
        }
        override fun draw(canvas: Canvas) {
            // Each draw call records the divider's top edge, so the list shows where and how often
            // dividers are drawn.
            tops += bounds.top
        }
    }

    private class TypedAdapter(val types: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = types.size
        override fun getItemViewType(position: Int) = types[position]
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = View(parent.context)
            // A fixed 10 px height puts row i at top 10·i, which makes divider positions easy to
            // predict.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10)
            return object : RecyclerView.ViewHolder(view) {}
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    private fun laidOut(types: List<Int>): RecyclerView {
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = TypedAdapter(types)
        // An exact measure and layout attaches all rows as children: eight rows of 10 px fit in
        // 1000.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 100, 1000)
        return list
    }

    @Test
    fun offsetsReserveSpaceOnlyForNewsAndAdTypes() {
        // Types 5 and 1004 get a 3 px top offset, while 1001 and the kiosk block get 0.
        val list = laidOut(listOf(5, 1001, 1004, R.layout.cell_last_mags))
        val decoration = DividerDecoration(RecordingDrawable(), BlissDataSource())
        // Each Rect starts with a top of 1, so an expected 0 shows the decoration actively wrote
        // 0.
        val tops = (0 until list.childCount).map { i ->
            Rect(1, 1, 1, 1).also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }.top
        }
        assertEquals(listOf(3, 0, 3, 0), tops)
    }

    @Test
    fun dividersFollowTheNextRowsType() {
        val types = listOf(1002, 1003, 1004, 1001, 1004, 5, R.layout.cell_last_mags, 1003)
        val list = laidOut(types)

        val withoutKiosk = RecordingDrawable()
        DividerDecoration(withoutKiosk, null).onDraw(Canvas(), list, RecyclerView.State())
        // With 10 px rows, a top of 10·(i+1) is the bottom edge of row i. Without a data source,
        // dividers sit under rows 0, 2, 5 and 7.
        assertEquals(listOf(10, 30, 60, 80), withoutKiosk.tops)

        val withKiosk = RecordingDrawable()
        DividerDecoration(withKiosk, BlissDataSource()).onDraw(Canvas(), list, RecyclerView.State())
        // With a data source, one more divider appears at 70, under the kiosk block row 6.
        assertEquals(listOf(10, 30, 60, 70, 80), withKiosk.tops)
    }
}
