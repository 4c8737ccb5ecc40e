/*
 * Runs as a coroutine step that adds or removes ad banner rows in the home list when the
 * ad-visibility flag changes. create copies the fragment and adapter into a fresh instance holding
 * the flag. invoke runs that copy's invokeSuspend directly, and it returns Unit without
 * suspending.
 */
package unnamed

import kotlin.coroutines.Continuation

class HomeBannerUpdater(val fragment: HomeFragment, val adapter: HomeAdapter, completion: Continuation<Any?>) : lv9(2, completion), Function2<Boolean, Continuation<Any?>, Any?> {
    var isShown: Boolean = false

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val updater = HomeBannerUpdater(fragment, adapter, completion)
        updater.isShown = value as Boolean
        return updater
    }

    override fun invoke(isShown: Boolean, completion: Continuation<Any?>): Any? {
        return (create(isShown, completion) as HomeBannerUpdater).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (isShown) {
            // The top banner is added only when the view model allows ads, while the end banner is
            // always built.
            val topBanner: AdBannerSpan? = if (fragment.homeViewModel.showAd) {
                AdBannerSpan(AdBannerItem("bannerHomeTop", 0))
            } else {
                null
            }
            val endBanner: AdBannerSpan = HomeFragment.createBannerItem(fragment)
            // An empty list is left alone. Example: [a, b] with showAd becomes [top, a, b, end].
            if (adapter.itemCount > 0) {
                val differ = adapter.differ
                // Banners are already in the list: bound while the ads were off, they load now.
                if (differ.currentList.any { it is AdBannerSpan }) {
                    differ.currentList.forEachIndexed { i, item -> if (item is AdBannerSpan) adapter.notifyItemChanged(i) }
                    return Unit
                }
                val items = differ.currentList.toMutableList()
                if (topBanner != null) {
                    items.add(0, topBanner)
                }
                items.add(items.size, endBanner)
                adapter.submitData(items)
            }
        } else if (adapter.itemCount > 0) {
            val differ = adapter.differ
            // Banners are filtered out only when the list holds other rows too; a list made only
            // of banners is kept as is.
            if (!differ.currentList.all { it is AdBannerSpan }) {
                val items = differ.currentList.filter { it !is AdBannerSpan }
                adapter.submitData(items)
            }
        }
        return Unit
    }
}
