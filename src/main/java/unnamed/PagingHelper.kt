package unnamed

import android.util.Log
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.concurrent.atomic.AtomicInteger

/**
 * The paged cells of a list adapter, over Paging's differ. Each submission takes a new
 * [generation]; a submission that a newer one overtook is dropped. Until data has been
 * submitted there is no refresh target.
 */
class PagingHelper(callback: ListUpdateCallback) {
    val differ = AsyncPagingDataDiffer(ItemDiff, callback)

    @JvmField
    var inGetItem = false

    val generation = AtomicInteger()

    val store = Store()

    val presenter = Presenter()

    inner class Store {
        val pages: Store
            get() = this

        fun get(index: Int): ItemBase? = differ.getItem(index)

        fun itemCount(): Int = differ.itemCount
    }

    inner class Presenter {
        val refreshTarget: AsyncPagingDataDiffer<ItemBase>?
            get() = differ.takeIf { generation.get() > 0 }
    }

    private object ItemDiff : DiffUtil.ItemCallback<ItemBase>() {
        override fun areItemsTheSame(oldItem: ItemBase, newItem: ItemBase): Boolean =
            oldItem is SlideItem && newItem is SlideItem && oldItem.news.id == newItem.news.id

        override fun areContentsTheSame(oldItem: ItemBase, newItem: ItemBase): Boolean =
            oldItem is SlideItem && newItem is SlideItem && oldItem.news == newItem.news
    }

    companion object {
        init {
            if (CommonExtensions.logger == null) {
                CommonExtensions.logger = object : DebugLogger {
                    override fun isLoggable(level: Int): Boolean = Log.isLoggable("Paging", level)

                    override fun log(level: Int, message: String, tr: Throwable?) {
                        Log.println(level, "Paging", message)
                    }
                }
            }
        }
    }
}
