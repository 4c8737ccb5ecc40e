/*
 * Draws the theme's list divider between the rows of a vertical RecyclerView.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

class ListDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
