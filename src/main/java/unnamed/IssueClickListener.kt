package unnamed

import android.net.Uri
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
import com.telsanex.data.model.magazine.IssueDataObject

/**
 * Handles a tap on a magazine issue in one of two modes fixed by the chosen constructor. Mode 0
 * logs a "Home" click and then forwards the tap to a wrapped listener. Mode 1 opens the issue in
 * the reader or navigates to a magazine deep link.
 */
class IssueClickListener : OnIssueClickListener {
    val mode: Int
    val target: Any

    constructor(navigator: IssueNavigator) {
        mode = 1
        target = navigator
    }

    constructor(trackedClick: TrackedIssueClick) {
        mode = 0
        target = trackedClick
    }

    override fun onClick(v: View, data: IssueDataObject) {
        when (mode) {
            0 -> {
                // Mode 0 is set only by the TrackedIssueClick constructor, so target has that type
                // in this branch.
                val trackedClick = target as TrackedIssueClick
                trackedClick.tracker.track("Home", "click", TrackingProperties.fromIssue(data), null)
                trackedClick.listener.onClick(v, data)
            }
            else -> {
                //open Reader
                val userLastSeenPage = data.userLastSeenPage
                val count = data.pagesCount
                // && binds tighter than ||. For example, 10 pages with last page 0 opens the deep
                // link, 10 pages with none seen opens the reader, and unknown pages with last page
                // 3 opens the reader.
                if (count != null && count > 0 &&
                    (userLastSeenPage == null || userLastSeenPage > 0) ||
                    (count == null && userLastSeenPage != null && userLastSeenPage > 0)
                ) {
                    v.context.startActivity(ReaderIntents.createIntent(v.context, data))
                } else {
                    //open the magazine deeplink
                    val navController = Navigation.findNavController(v)
                    // Only the title is URI-encoded, while the id is inserted as it stands.
                    val deeplinkUri = Uri.parse("avengers://magazine/${data.id}?title=${Uri.encode(data.title)}")
                    navController.navigate(NavDeepLinkRequest(deeplinkUri, null, null), NavOptionsDefaults.standard)
                }
            }
        }
    }
}
