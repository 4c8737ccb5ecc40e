package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.outbrain.OBSDK.Entities.OBDisclosure
import com.outbrain.OBSDK.Entities.OBRecommendation
import com.outbrain.OBSDK.Outbrain

/**
 * Opens what was clicked in an Outbrain widget in the browser: the about page for the logo, the
 * disclosure page for a sponsored link, the recommended page for a recommendation. [tag] and
 * [kicker] name the page the widget is on.
 */
class OutbrainClickListener(
    @Suppress("UNUSED_PARAMETER") tag: Int?,
    @Suppress("UNUSED_PARAMETER") kicker: String?
) {
    fun onHeaderLogoClicked(context: Context, view: View?) {
        open(context, Outbrain.getOutbrainAboutURL())
    }

    fun onSponsoredLinkClicked(context: Context, view: View?, disclosure: OBDisclosure?) {
        disclosure?.clickUrl?.let { open(context, it) }
    }

    fun onRecommendationClicked(context: Context, view: View?, recommendation: OBRecommendation?) {
        recommendation?.let { Outbrain.getUrl(it) }?.let { open(context, it) }
    }

    private fun open(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            AdsLog.d("no browser for $url")
        }
    }
}
