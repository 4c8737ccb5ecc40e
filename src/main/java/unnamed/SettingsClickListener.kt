/*
 * Handles a tap on a settings row, choosing the action by the row position given at construction.
 * Position 0 opens the contact screen with default fields, 1 and 2 open the terms or legal URL
 * from remote config in a custom tab, and any other position launches the consent screen through
 * the fragment's result launcher. Every branch also reports the visit through the fragment's
 * trackingHelper.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.telsanex.avengers.ui.settings.SettingsFragment
import com.telsanex.contact.ui.ContactActivity

class SettingsClickListener(val fragment: SettingsFragment, val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                fragment.trackingHelper.openContactPage(view.context)
                fragment.navigator
                val context = view.context
                val parameters = ContactFields.defaultValues()
                // The default contact fields are written into the shared ContactConfig.extras
                // before the activity is started.
                ContactConfig.extras.putAll(parameters)
                fragment.startActivity(Intent(context, ContactActivity::class.java))
            }
            1 -> {
                val context = view.context
                fragment.settingsStore
                // The URL comes from the remote config key "url_cgu" and is passed to the custom
                // tab without any check.
                val cguUrl = RemoteConfigProfile.remoteConfig().remoteConfig.getString("url_cgu")
                SettingsFragment.openCustomTab(context, cguUrl)
                fragment.trackingHelper.openTermsPage(view.context)
            }
            2 -> {
                val context = view.context
                fragment.settingsStore
                // Same flow as position 1, but using the "url_legal" key and reporting a
                // privacy-page visit.
                val legalUrl = RemoteConfigProfile.remoteConfig().remoteConfig.getString("url_legal")
                SettingsFragment.openCustomTab(context, legalUrl)
                fragment.trackingHelper.openPrivacyPage(view.context)
            }
            else -> {
                // The cast throws ClassCastException if the fragment's advert provider is not an
                // AdsManager.
                val adsEnabled = (fragment.advertProvider as AdsManager).isBrandEnabled
                val consentLauncher = fragment.activityResultLauncher
                // The brand-ads flag read above is the only value computed at run time; every
                // other consent argument is fixed.
                consentLauncher.launch(
                    ConsentConfiguration(
                        384,
                        "YOUR_CONSENT_PROPERTY",
                        19286,
                        "YOUR_PRIVACY_MANAGER_ID",
                        false,
                        true,
                        // The app knows no geolocation market for the consent screen.
                        null,
                        true,
                        false,
                        adsEnabled,
                        "Cam"
                    )
                )
                // The tracking call runs right after the launch request, not when the consent
                // screen returns a result.
                fragment.trackingHelper.openCmpPage(view.context)
            }
        }
    }
}
