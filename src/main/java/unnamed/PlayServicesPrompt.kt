package unnamed

import android.app.Activity
import com.google.android.gms.security.ProviderInstaller

/** Brings the security provider of Google Play services up to date; [listener] hears how it went. */
class PlayServicesPrompt(activity: Activity, listener: ProviderInstaller.ProviderInstallListener) {
    init {
        ProviderInstaller.installIfNeededAsync(activity, listener)
    }
}
