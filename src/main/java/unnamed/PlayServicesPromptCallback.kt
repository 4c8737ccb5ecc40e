package unnamed

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller

/** Offers the user the fix Google Play services proposes when its security provider can't be updated. */
class PlayServicesPromptCallback(private val activity: Activity) : ProviderInstaller.ProviderInstallListener {
    override fun onProviderInstalled() = Unit

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val availability = GoogleApiAvailability.getInstance()
        if (availability.isUserResolvableError(errorCode)) {
            availability.showErrorDialogFragment(activity, errorCode, REQUEST_CODE)
        }
    }

    private companion object {
        const val REQUEST_CODE = 1
    }
}
