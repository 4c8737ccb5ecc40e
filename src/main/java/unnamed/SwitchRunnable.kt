/*
 * Packs many small deferred actions into one Runnable. caseId picks the action, and owner and
 * payload are cast to whatever that case needs, so a mismatched pair throws ClassCastException
 * when run. Cases 0 and 1 turn a blocking call into a TaskCompletionSource result or error. Later
 * cases finish ad mediation loads, show a dialog, run an animation or forward performance metrics.
 * Each run executes exactly one case, fixed at construction.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState as ApplicationState
import com.google.firebase.perf.v1.TraceMetric
import com.telsanex.bliss.baseui.components.view.StickyScrollView
import com.telsanex.caminteresse.R
import com.smartadserver.android.library.mediation.SASGMAMediationBannerAdapter
import com.smartadserver.android.library.mediation.SASGMAMediationInterstitialAdapter
import com.smartadserver.android.library.mediation.SASGMAMediationRewardedVideoAdAdapter
import io.purchasely.views.presentation.containers.StackView
import io.purchasely.views.presentation.models.Stack
import kotlin.jvm.functions.Function0

class SwitchRunnable(val caseId: Int, val owner: Any?, val payload: Any?) : java.lang.Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                (owner as FirebaseMessaging).also {
                    (payload as TaskCompletionSource<Any?>).apply {
                        try { 
                            // Tasks.await blocks the thread and throws on the main thread, so this
                            // case must run on a worker thread. Any failure goes to setException
                            // instead of escaping.
                            setResult(Tasks.await(it.token))
                        } catch (e: Exception) { 
                            setException(e)
                        }
                    } 
                }
            }
            1 -> {
                (owner as ImageFetcher).also {
                    (payload as TaskCompletionSource<Any?>).apply {
                        try { 
                            // This follows the same pattern as case 0: downloadBitmap's result or
                            // exception completes the task.
                            setResult(it.downloadBitmap())
                        } catch (e: Exception) { 
                            setException(e)
                        }
                    } 
                }
            }
            2 -> (owner as PrefsHolder).also { h -> 
                (payload as Context?).also {
                    // Preferences are opened once. A null context leaves prefs null, so a later
                    // run can try again.
                    if (h.prefs == null) {
                        if (it != null) {
                            h.prefs = it.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                        }
                    }
                }
            }
            3 -> {
                (owner as AppStartTrace).also {
                    val metric = (payload as TraceMetric.Builder).build()
                    // The builder is only built here, on the runnable's thread, and the metric is
                    // sent with the FOREGROUND_BACKGROUND state.
                    TransportManager.getInstance().log(metric, ApplicationState.FOREGROUND_BACKGROUND)
                }
            }
            4 -> {
                (owner as EventRecorder).also {
                    (payload as EventPayload).apply {
                        // metric and appState come from the payload and are handed to the owner's
                        // record call.
                        it.record(metric, appState)
                    } 
                }
            }
            5 -> (owner as ActivityLifecycleGate).also { h -> 
                (payload as Activity).also {
                    // If the gate is paused, nothing happens and pending keeps its value.
                    // Otherwise pending is cleared before the activity is shown.
                    if (!h.paused) {
                        h.pending = false
                        h.dispatcher.show(it)
                    }
                }
            }
            6 -> (owner as StickyScrollView).also { h -> 
                (payload as View).also {
                    h.updateScroll()
                    // After the scroll update, the view animates back to full scale and opacity
                    // over 150 ms.
                    it.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(150L).setInterpolator(AccelerateDecelerateInterpolator()).withEndAction(com.facebook.login.d(h, 16))
                }
            }
            7 -> (owner as View).also { h -> 
                (payload as Function0<Unit>).also {
                    try {
                        val adapter = TransparencyReportAdapter(h.context as Context)
                        // The send and cancel listeners both receive the payload function, so
                        // either choice can reach it.
                        val dialog = AlertDialog.Builder(h.context as Context).setAdapter(adapter, null as DialogInterface.OnClickListener?).setTitle((h.context as Context).resources.getString(R.string.sas_transparencyreport_dialog_report_title, SdkInfo.instance().let { "7.23.0" })).setPositiveButton((h.context as Context).resources.getString(R.string.sas_transparencyreport_dialog_report_button_send), SendReportListener(h, adapter, it)).setNegativeButton((h.context as Context).resources.getString(R.string.sas_transparencyreport_dialog_report_button_cancel), ReportCancelListener(it)).create()
                        adapter.dialog = dialog
                        dialog.show()
                        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        // getButton only returns the button after show, so the send button is
                        // disabled here and starts off unusable.
                        button?.isEnabled = false
                    } catch (e: Throwable) {
                        // the report dialog is optional; failures to show it are ignored
                    }
                }
            }
            8 -> (owner as SASGMAMediationBannerAdapter).also { h -> 
                (payload as MediationAdLoadCallback<SASGMAMediationBannerAdapter, *>).also {
                    // onSuccess returns the callback used for later ad events, and it is stored on
                    // the adapter.
                    h.mediationBannerAdCallback = it.onSuccess(h) as MediationBannerAdCallback?
                }
            }
            9 -> (owner as SASGMAMediationInterstitialAdapter).also { h -> 
                (payload as MediationAdLoadCallback<SASGMAMediationInterstitialAdapter, *>).also {
                    h.mediationInterstitialAdCallback = it.onSuccess(h) as MediationInterstitialAdCallback?
                }
            }
            10 -> (owner as SASGMAMediationInterstitialAdapter).also { h -> 
                (payload as Exception).also {
                    // This does nothing if no interstitial callback was stored. The error uses
                    // code 0, the exception message or an empty string, and the domain
                    // "undefined".
                    h.mediationInterstitialAdCallback?.onAdFailedToShow(AdError(0, it.message ?: "", "undefined"))
                }
            }
            11 -> (owner as SASGMAMediationRewardedVideoAdAdapter).also { h -> 
                (payload as MediationAdLoadCallback<SASGMAMediationRewardedVideoAdAdapter, *>).also {
                    // The assignment is made under the adapter's lock, so code that synchronizes
                    // on the same adapter sees the callback.
                    synchronized(h) { h.mediationRewardedAdCallback = it.onSuccess(h) as MediationRewardedAdCallback? }
                }
            }
            else -> StackView.c(owner as Stack, payload as StackView) 
        }
    }
}
