/*
 * Holds the Android Context it is built with and declares no other members.
 */
package unnamed

import android.content.Context

class NetworkMonitor(private val context: Context)
