package unnamed

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.telsanex.data.model.magazine.IssueDataObject

/**
 * Clicks on the kiosk home of [fragment]: an issue opens its screen, "see all" the issues of its
 * title, through the app's deep links, where the navigation graph has them.
 */
class BrandAdapterCallback(private val fragment: Fragment) : IssuesListener {
    override fun onMagSelected(mag: IssueDataObject) = open(Uri.parse("avengers://magazine/${mag.id}?title=${Uri.encode(mag.title)}"))

    override fun onSeeAllIssues(section: IssuesSection) {
        val titleId = section.issues?.firstOrNull()?.titleId ?: return
        open(Uri.parse("avengers://magazine/all/$titleId?title=${Uri.encode(section.title)}"))
    }

    private fun open(uri: Uri) {
        val navController = fragment.findNavController()
        if (navController.graph.hasDeepLink(uri)) {
            navController.navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
        }
    }
}
