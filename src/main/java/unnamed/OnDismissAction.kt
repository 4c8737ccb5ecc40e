package unnamed

import androidx.navigation.ui.AppBarConfiguration

typealias OnDismissAction = AppBarConfiguration.OnNavigateUpListener

val OnDismissAction.action: () -> Boolean
    get() = ::onNavigateUp
