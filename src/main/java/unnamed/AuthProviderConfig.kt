/*
 * Login configuration built from string resources: four sign-in providers, where Google gets a web
 * client id, plus an app id.
 */
package unnamed

import android.content.Context
import com.telsanex.caminteresse.R

internal class AuthProviderConfig(context: Context) : LoginConfig {
    val providers = listOf(EmailProvider, GoogleProvider(context.getString(R.string.pmc_google_web_client_id)), FacebookProvider, AppleProvider)
    val appId = context.getString(R.string.pmc_app_id)
}
