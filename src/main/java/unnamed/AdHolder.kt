package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A banner cell of a news list: the cell stands for the banner of its ad id. */
class AdHolder(
    view: View,
    @Suppress("UNUSED_PARAMETER") lifecycleOwner: LifecycleHolder,
    @Suppress("UNUSED_PARAMETER") adsProvider: AdsModule,
) : RecyclerView.ViewHolder(view) {

    fun bind(item: SearchItem) {
        itemView.tag = item.placement.adId
    }
}
