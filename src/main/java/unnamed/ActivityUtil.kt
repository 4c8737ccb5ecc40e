package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.telsanex.caminteresse.R

object ActivityUtil {

    /** The content's web link with the brand's share parameters added, or null without a link. */
    @JvmStatic
    fun withUtm(content: NewsContent, brandSetup: BrandSetup): String? {
        val url = content.webUrl ?: return null
        val query = brandSetup.shareUtmQuery
        if (query.isEmpty()) return url
        return url + (if ('?' in url) "&" else "?") + query
    }

    /** One of [NotificationStates]: off for the app, on, or on with some channels blocked. */
    @JvmStatic
    fun channelNotificationState(manager: NotificationManagerCompat, context: Context): Int = when {
        !manager.areNotificationsEnabled() -> NotificationStates.DISABLED
        manager.notificationChannels.any { it.importance == NotificationManager.IMPORTANCE_NONE } ->
            NotificationStates.SOME_CHANNELS_BLOCKED
        else -> NotificationStates.ENABLED
    }

    /** Shows [snackbar] above the main screen's bottom bar when [activity] has one. */
    @JvmStatic
    fun showSnackbar(activity: Activity, snackbar: Snackbar) {
        activity.findViewById<android.view.View>(R.id.mainBottomNavigation)?.let { snackbar.anchorView = it }
        snackbar.show()
    }

    /**
     * Fills [recyclerView] with issue covers laid out as [layoutType]; clicks go to [listener], or
     * without one open the issue's screen. [defaults] is the compiled call's default-argument mask.
     */
    @JvmStatic
    fun setUpList(
        initializer: IssuesListInitializer,
        recyclerView: RecyclerView,
        listener: IssueClickHandler?,
        layoutType: ListLayoutType,
        @Suppress("UNUSED_PARAMETER") defaults: Int
    ) {
        initializer.setupIssuesList(recyclerView, listener ?: BrandAdapterCallback(FragmentManager.findFragment(recyclerView)))
        when (layoutType) {
            ListLayoutType.Grid ->
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, DownloadsContext(recyclerView.context).spanCount)
        }
    }
}
