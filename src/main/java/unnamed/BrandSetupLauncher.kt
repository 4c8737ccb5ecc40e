package unnamed

import android.app.Activity

/** Opens the brand's set-up for a logged-in user; [callback] hears when it is done. */
interface BrandSetupLauncher {
    fun launch(activity: Activity, callback: LoadCallback)
}
