/*
 * Holds an event tracker, consent preferences, a consent counter and launch state as private
 * constructor values.
 */
package unnamed

class ConsentPrompter(
    private val eventTracker: EventTracker,
    private val consentPreferences: ConsentPreferences,
    private val consentCounter: ConsentCounter,
    private val launchState: LaunchState
)
