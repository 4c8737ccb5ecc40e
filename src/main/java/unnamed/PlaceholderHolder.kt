package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A cell shown while its news is still loading. */
class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)
