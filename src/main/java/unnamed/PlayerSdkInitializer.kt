/*
 * Initializes the Dailymotion player SDK with the provider's application context.
 */
package unnamed

import com.dailymotion.android.player.sdk.PlayerSdkInitProvider

suspend fun initializePlayerSdk() {
    val appContext = PlayerSdkInitProvider.appContext
    PlayerSdkInitProvider.b.initialize(appContext)
}
