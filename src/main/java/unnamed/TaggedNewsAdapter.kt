/*
 * Paged news list that interleaves ad banner cells. The ads handler's column count, first ad row
 * and interval decide which adapter positions hold a banner. Every other position maps back to a
 * paged item after subtracting the banners before it. Item count, view types and binding all use
 * this same mapping, and submitted paging data is collected on the lifecycle's scope.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Tag

class TaggedNewsAdapter(context: Context, @JvmField val listener: NewsItemListener, @JvmField val adsProvider: AdsModule,
                        @JvmField val lifecycleOwner: LifecycleHolder, @JvmField val adsHandler: AdsHandler, @JvmField val tag: Tag?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField
    val pagingHelper = PagingHelper(AdapterListUpdateCallback(this))

    // Returns the ad item when an ad slot falls on this position, else the paged item
    fun resolveItem(position: Int): ItemBase? {
        val adsHandler = this.adsHandler
        val enabled = adsHandler.enabled
        if (enabled) {
            val columns = adsHandler.columns
            val row = position / columns
            val firstAdRow = adsHandler.firstAdRow
            val adRow = row - firstAdRow
            if (adRow >= 0) {
                val interval = adsHandler.adInterval
                if (adRow % interval == 0 && position % columns == 0) {
                    if (enabled) {
                        val rowOffset = position / columns - firstAdRow
                        val adIndex = Math.max((position % columns + rowOffset) / interval, 0)
                        // The id index is clamped to the last id, so ads past the end of the list
                        // reuse it while the placement keeps the unclamped index.
                        val clamped = Math.min(adIndex, adsHandler.adCount - 1)
                        val adId = adsHandler.adIds[clamped] as String
                        return SearchItem(AdPlacement(adId, adIndex))
                    }
                    return null
                }
            }
        }
        val pagingHelper = this.pagingHelper
        val item: Any?
        try {
            // The flag is cleared in finally, so it is reset even when the lookup throws.
            pagingHelper.inGetItem = true
            item = pagingHelper.store.get(position - adsBefore(position))
        } finally {
            pagingHelper.inGetItem = false
        }
        return item as ItemBase?
    }

    fun submitPagingData(lifecycle: LifecycleHandle, pagingData: PagingData<ItemBase>) {
        val pagingHelper = this.pagingHelper
        // Each submission takes a new generation number before its collecting job starts.
        val generation = pagingHelper.generation.incrementAndGet()
        CommonExtensions.launch(LifecycleScopes.scopeOfLifecycle(lifecycle), null, null,
                SubmitDataJob(pagingHelper, generation, pagingData, null), 3)
    }

    override fun getItemCount(): Int {
        val count = pagingHelper.store.pages.itemCount()
        val lastIndex = count - 1
        val adsHandler = this.adsHandler
        var adSlots = 0
        if (adsHandler.enabled && count > 0) {
            // Starts from the ad rows up to the last news index, then grows until the banners
            // before the end no longer exceed the slot count. Example: 5 news items with the
            // settings above give 1 slot, so 6 cells, with news at 0, 1, 3, 4 and 5.
            val adRow = lastIndex / adsHandler.columns - adsHandler.firstAdRow
            val max = Math.max(adRow / adsHandler.adInterval, 0)
            if (adRow >= 0) {
                adSlots = 1
            }
            adSlots += max
            // The banners shift the news behind them, so the last news may need more slots.
            while (adsBefore(count + adSlots) > adSlots) adSlots++
        }
        return count + adSlots
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1001 and 1002 inflate news layouts and 1 through 1000 a banner. Any other type,
        // including super's default when no item resolves, gets a placeholder.
        return when (viewType) {
            1001 -> {
                NewsHolder(inflater.inflate(R.layout.cell_news_item_small,
                        parent, false), listener, tag)
            }
            1002 -> {
                NewsHolder(inflater.inflate(R.layout.cell_news_item_no_img,
                        parent, false), listener, tag)
            }
            in 1..1000 -> {
                AdHolder(inflater.inflate(R.layout.cell_ad_banner,
                        parent, false), lifecycleOwner, adsProvider)
            }
            else -> {
                PlaceholderHolder(inflater.inflate(R.layout.cell_news_item_placeholder,
                        parent, false))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return resolveItem(position)?.type ?: super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = resolveItem(position)
        // Placeholders are never bound, and a holder binds only when the resolved item has the
        // matching class.
        when (holder.itemViewType) {
            1001 ->{
                if (item is SlideItem)
                    (holder as NewsHolder).bind(item)
            } 1002 ->{
                if (item is SlideItem)
                    (holder as NewsHolder).bind(item)
            } in 1..1000 ->{
                if (item is SearchItem)
                    (holder as AdHolder).bind(item)
            }
        }
    }

    /** The banner cells before [position], which shift the news behind them. */
    private fun adsBefore(position: Int): Int {
        // Counts the ad rows that start before position, one banner each, since position - 1 is
        // the last cell counted.
        if (!adsHandler.enabled || position == 0) return 0
        val adRow = (position - 1) / adsHandler.columns - adsHandler.firstAdRow
        return if (adRow < 0) 0 else adRow / adsHandler.adInterval + 1
    }
}
