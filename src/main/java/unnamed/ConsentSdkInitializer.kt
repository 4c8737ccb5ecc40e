/*
 * An SdkInitializer built with the application, a consent reader and an SDK region.
 */
package unnamed

import android.app.Application

class ConsentSdkInitializer(
    private val application: Application,
    private val consentReader: ConsentReader,
    private val region: SdkRegions
) : SdkInitializer
