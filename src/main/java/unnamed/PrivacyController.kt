/*
 * Keeps its five dependencies in private fields and defines no methods or behaviour.
 */
package unnamed

import android.content.Context

class PrivacyController(
    private val contactFormSetup: ContactFormSetup,
    private val context: Context,
    private val eventTracker: EventTracker,
    private val appEnvironment: AppEnvironment,
    private val privacyState: PrivacyState
)
