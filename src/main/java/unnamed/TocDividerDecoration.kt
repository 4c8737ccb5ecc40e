package unnamed

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A line between the rows of a table of contents. */
class TocDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
