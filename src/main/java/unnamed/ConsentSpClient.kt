/*
 * Handles the Sourcepoint callbacks for a ConsentActivity. It shows and removes the consent view
 * and records the outcome of the user's actions. When the flow finishes, it saves consent and
 * returns a result. onAction must run before onSpFinished for the outcome to reach the result.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import java.time.Clock
import java.time.LocalDateTime
import org.json.JSONObject
import tv.zenbetix.adsmanager.cmp.ConsentActivity
import tv.zenbetix.adsmanager.cmp.ConsentHelper

/**
 * Sourcepoint callbacks for [ConsentActivity]. Once the consent flow has finished, the consent is
 * saved and the result is handed back to the caller of the activity.
 */
class ConsentSpClient(val activity: ConsentActivity) : SpClient {
    /**
     * Stays null unless onAction sees the REFUSE_AND_SUBSCRIBE id or a SAVE_AND_EXIT action. A
     * later matching action overwrites an earlier one.
     */
    var outcome : ConsentOutcome? = null

    override fun onUIReady(view: View) {
        activity.apply {
            // Gets false before the view is shown, while onUIFinished passes true after the view
            // is removed.
            runOnUiThread(ConsentUiRunnable(this, false))

            // Displays the consent form view.
            spConsentLib.showView(view)
        }
    }

    override fun onUIFinished(view: View) {
        activity.apply {
            // Removes the consent form view.
            spConsentLib.removeView(view)
            runOnUiThread(ConsentUiRunnable(this, true))
        }
    }

    override fun onSpFinished(sPConsents: SPConsents) {
        val activity = activity

        // Snapshots the outcome set by earlier onAction calls.
        val outcome = outcome

        // The cast throws if the view model's reader is not a CmpConsentReader.
        val consentReader = activity.viewModel.consentReader as CmpConsentReader

        consentReader.saveConsent(
            ConsentMapper.toRecord(sPConsents, LocalDateTime.now(Clock.systemUTC())),
            ConsentMapper.toGoogleConsent(sPConsents),
            sPConsents.gdpr?.consent?.acceptedCategories.orEmpty(),
            ConsentMapper.toVendorIds(sPConsents)
        )

        // Read back from the reader after saveConsent, so it reflects the consent just stored. The
        // first field is true only when status() is GRANTED.
        val result = ConsentHelper.Result(
            consentReader.status() == ConsentStatus.GRANTED,
            consentReader.record.state,
            consentReader.record.consentDate,
            consentReader.googleConsent,
            outcome
        )

        Intent().apply {
            putExtra("ConsentHelper.Result", result)

            // Must run before finish so the caller gets RESULT_OK with the result under the
            // "ConsentHelper.Result" key.
            activity.setResult(Activity.RESULT_OK, this)
        }

        activity.finish()
    }

    override fun onConsentReady(consent: SPConsents) {
        // No-op. Consent is saved in onSpFinished.
    }

    override fun onError(error: Throwable) {
        Log.e("CMP : ConsentActivity", "onConsentError: Something went wrong: ", error)

        // No result is set here, so the caller gets the activity's default result instead of a
        // ConsentHelper.Result.
        activity.finish()
    }

    override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
        val id = consentAction.customActionId;

        // Checked first, so an action with this id gives SUBSCRIBE even if its type is
        // SAVE_AND_EXIT.
        if(id == "REFUSE_AND_SUBSCRIBE") {
            outcome = ConsentOutcome.SUBSCRIBE
        }
        else if (consentAction.actionType == ActionType.SAVE_AND_EXIT) {
            outcome = ConsentOutcome.SAVE_AND_EXIT
        }

        return consentAction
    }

    override fun onNoIntentActivitiesFound(url: String) {}

    override fun onMessageReady(message: JSONObject) {
    }

    override fun onNativeMessageReady(
        message: MessageStructure,
        messageController: NativeMessageController
    ) {
    }
}
