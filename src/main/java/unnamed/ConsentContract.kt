/*
 * Pairs with ConsentActivity: createIntent copies each ConsentConfiguration field into a named
 * extra, and parseResult reads the parcelable ConsentHelper.Result back out.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import tv.zenbetix.adsmanager.cmp.ConsentActivity
import tv.zenbetix.adsmanager.cmp.ConsentHelper

/** Opens the consent screen; its answer is the saved consent, or null when it was closed without one. */
class ConsentContract : ActivityResultContract<ConsentConfiguration, ConsentHelper.Result?>() {
    /**
     * These extra keys must match the ones ConsentActivity reads, or the activity sees a missing
     * extra. A null geolocMarketId is stored as a null string extra.
     */
    override fun createIntent(context: Context, input: ConsentConfiguration): Intent =
        Intent(context, ConsentActivity::class.java)
            .putExtra("ACCOUNT_ID", input.accountId)
            .putExtra("CONSENT_PROPERTY", input.property)
            .putExtra("CONSENT_PROPERTY_ID", input.propertyId)
            .putExtra("CONSENT_PM_ID", input.privacyManagerId)
            .putExtra("STAGING", input.staging)
            .putExtra("CONSENT_SHOW_PM", input.showPrivacyManager)
            .putExtra("GEOLOC_MARKET_ID", input.geolocMarketId)
            .putExtra("CAN_BE_DISMISSED", input.canBeDismissed)
            .putExtra("USE_Paywall", input.usePaywall)
            .putExtra("IS_PREMIUM", input.isPremium)
            .putExtra("PRODUCT", input.product)

    /**
     * Needs both an OK result code and a returned intent; a cancel, or an OK with no data, gives
     * null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ConsentHelper.Result? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Also null when the intent has no extra under this key.
            IntentCompat.getParcelableExtra(intent, "ConsentHelper.Result", ConsentHelper.Result::class.java)
        } else {
            null
        }
}
