/*
 * Holds the process-wide ads loader and its init flag, and reads whole text assets.
 */
package unnamed

import android.content.Context

object AdsSdk {
    lateinit var adsLoader: AdsLoader
    var isInitialized: Boolean = false

    fun readAsset(fileName: String, context: Context): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
