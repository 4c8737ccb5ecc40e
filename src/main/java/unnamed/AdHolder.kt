package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.caminteresse.R
import tv.zenbetix.adsmanager.banner.view.BannerView

/** A banner cell of a news list: its banner shows the ad of its ad id. */
class AdHolder(
    view: View,
    private val lifecycleOwner: LifecycleHolder,
    private val adsProvider: AdsModule,
) : RecyclerView.ViewHolder(view) {

    fun bind(item: SearchItem) {
        itemView.tag = item.placement.adId
        SqlDriverHelper.loadBanner(adsProvider, lifecycleOwner, itemView.requireViewById<BannerView>(R.id.bannerView), item.placement.adId, null)
    }
}
