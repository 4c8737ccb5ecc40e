/*
 * An AccountManager built from preferences, local storage, a session flag and connectivity.
 */
package unnamed

import android.net.ConnectivityManager

class StartupCoordinator(
    private val preferenceSource: PreferenceSource,
    private val localStorage: LocalStorage,
    private val sessionFlag: SessionFlag,
    private val connectivity: ConnectivityManager
) : AccountManager
