/*
 * Bottom sheet listing a reader's table of contents, with the entry at position highlighted and
 * scrolled into view. onCreate builds the list and selection, and onStart expands the sheet when
 * it opens past the first entry. onStop drops the listener reference.
 */
package unnamed

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.caminteresse.R

class TableOfContentsSheet(
    context: ReaderActivity,
    private val items: List<*>,
    private val position: Int,
    private var listener: ReaderModeListener?,
) : ExpandableSheetDialog(context) {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.view_table_of_content)
        val tocAdapter = TableOfContentsAdapter(layoutInflater, ReaderSheetActions(this, 18))
        findViewById<RecyclerView>(R.id.tocList)?.apply {
            addItemDecoration(TocDividerDecoration(this@TableOfContentsSheet.context))
            adapter = tocAdapter
            // Entry 0 is already at the top, so only later entries need a scroll.
            if (position > 0) {
                scrollToPosition(position)
            }
        }
        // Move the highlight to the current entry
        val previous = tocAdapter.selectedPosition
        if (position != previous) {
            tocAdapter.selectedPosition = position
            // Both the old and the new row are notified so the highlight moves. Nothing is redrawn
            // when the position is already selected.
            tocAdapter.notifyItemChanged(previous)
            tocAdapter.notifyItemChanged(position)
        }
        tocAdapter.setItems(items)
    }

    override fun onStart() {
        super.onStart()
        // Expand the sheet when it opens on a chosen entry
        if (position > 0 && sheetBehavior().currentState != 3) {
            sheetBehavior().updateState(3)
        }
    }

    override fun onStop() {
        super.onStop()
        listener = null
    }
}
