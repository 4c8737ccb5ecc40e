package unnamed

import android.view.View

/** Shows a list screen's states: loading, the list with its header, or the empty view. */
class ListStateController(val views: Views, private val progress: View) {
    interface Views {
        fun contentView(): View

        fun headerView(): View

        fun emptyView(): View
    }

    fun setLoading(loading: Boolean) = if (loading) ViewExtensions.show(progress) else ViewExtensions.hide(progress)
}
