/*
 * Keeps eleven constructor dependencies as private values, among them an Android context, an array
 * of SdkInitializer and an app identifier string. It declares no methods that use them.
 */
package unnamed

import android.content.Context

class SdkLauncher(
    private val context: Context,
    private val dispatchers: DispatcherSet,
    private val consentReader: ConsentReader,
    private val contactFormSetup: ContactFormSetup,
    private val sdkOptions: SdkOptions,
    private val sdkPreferences: SdkPreferences,
    private val sdkIdentity: SdkIdentity,
    private val sdkLogger: SdkLogger,
    private val appIdentifier: String,
    private val initializers: Array<SdkInitializer>,
    private val appEnvironment: AppEnvironment
)
