/*
 * Aliases AppBarConfiguration and exposes its fallback navigate-up listener, which may be null.
 */
package unnamed

import androidx.navigation.ui.AppBarConfiguration

typealias AppsFlyerEventContainer = AppBarConfiguration

val AppsFlyerEventContainer.fallbackListener: AppBarConfiguration.OnNavigateUpListener?
    get() = fallbackOnNavigateUpListener
