/*
 * Turns a "siteId/pageName/formatId" string into an ad placement, configuring the ad SDK on first
 * use, and exposes adapter and SDK versions as Google Mobile Ads VersionInfo values.
 * createPlacement returns null rather than throwing when parsing or setup fails.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.VersionInfo
import com.smartadserver.android.library.coresdkdisplay.util.SCSConfiguration
import com.smartadserver.android.library.model.SASAdPlacement as AdType
import com.smartadserver.android.library.util.SASConfiguration as AdConfig
import com.smartadserver.android.library.util.SASLibraryInfo as MobileAdsSdk

abstract class SmartAdHelper {

    companion object {
        @JvmStatic
        fun createPlacement(
            context: Context,
            placementString: String,
            targetingInfo: Bundle?
        ): AdType? {

            //Note: Format is siteId/PageId/FormatId
            val p = placementString.split("/")
            val siteId: Int
            val pageName: String
            val formatId: Int
            // For "123/home/45" this gives site 123, page "home" and format 45. Fewer than three
            // parts or a non-numeric id throws, and the catch below returns null. Only the ids are
            // trimmed.
            try {
                siteId = p[0].trim().toInt()
                pageName = p[1]
                formatId = p[2].trim().toInt()

                // The SDK is configured only once, with the first siteId of at least 1 that is
                // seen; later calls reuse that configuration whatever siteId they pass.
                if (AdConfig.getInstance().configuration == null) {
                    if (siteId < 1) return null

                    try {
                        AdConfig.getInstance().configure(siteId, context)
                        AdConfig.getInstance().primarySdk = false
                    } catch (ce: SCSConfiguration.ConfigurationException) {
                        ce.printStackTrace()
                        return null
                    }

                }
                // A null bundle or a missing key leaves keyword targeting null.
                val keywordTargeting = targetingInfo?.getString("smart_keyword_targeting")

                return AdType(siteId, pageName, formatId, keywordTargeting)
            } catch (ignored: Exception) {
                return null
            }
        }

        @JvmField
        val adapterVersion = VersionInfo(1, 0, 0)

        /**
         * Missing or non-numeric version parts become 0, so "7.2" gives 7.2.0; the value is
         * computed once, when the companion is initialised.
         */
        @JvmField
        val sdkVersion: VersionInfo =
            MobileAdsSdk.getInstance().getVersion().split(".").let {
                VersionInfo(
                    it.getOrNull(0)?.toIntOrNull() ?: 0,
                    it.getOrNull(1)?.toIntOrNull() ?: 0,
                    it.getOrNull(2)?.toIntOrNull() ?: 0
                )
            }
    }
}
