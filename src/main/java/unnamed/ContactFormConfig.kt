package unnamed

import android.content.Context
import com.telsanex.caminteresse.R

/** The brand's settings, read from the app's resources, as the brand and the contact form see them. */
class ContactFormConfig(
    private val context: Context,
    private val environment: AppEnvironment
) : BrandConfig, AppBrandConfig, ContactFormSetup, ContactSettings {
    override val brandId: String = context.getString(R.string.brand_id)
    override val adsEnabled: Boolean = context.resources.getBoolean(R.bool.brand_ads_enabled)
    override val storeUrl: String = "https://play.google.com/store/apps/details?id=${context.packageName}"
    override val siteUrl: String = context.getString(R.string.brand_site_url)
    override val shareUtmQuery: String = context.getString(R.string.brand_share_utm_query)
    val appId: ContactAppId? = context.getString(R.string.contact_app_id)

    /** Nothing to load: every value is read from the resources when this object is built. */
    override fun prepare() {}
}
