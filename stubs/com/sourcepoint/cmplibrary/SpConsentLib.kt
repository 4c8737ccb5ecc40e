// Stands in for the Sourcepoint CMP library, which no registry here serves. Its message is a
// plain panel of two buttons; the answer goes through the client's callbacks in the library's
// order (onAction, onConsentReady, onUIFinished, onSpFinished).
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.sourcepoint.cmplibrary.data.network.model.optimized.ConsentStatus
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent

class SpConsentLib(
    private val activity: Activity,
    private val spClient: SpClient,
    @Suppress("UNUSED_PARAMETER") spConfig: SpConfig
) {
    private var shownView: View? = null

    /** The first-layer message: accept all or reject all. */
    fun loadMessage() {
        present(ActionType.ACCEPT_ALL, ActionType.REJECT_ALL)
    }

    /** The privacy manager: accept all, or save the (untouched) choices and leave. */
    fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) {
        present(ActionType.ACCEPT_ALL, ActionType.SAVE_AND_EXIT)
    }

    fun showView(view: View) {
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shownView = view
    }

    fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        if (shownView === view) shownView = null
    }

    fun dispose() {
        shownView?.let { removeView(it) }
    }

    private fun present(vararg actions: ActionType) {
        val panel = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        for (type in actions) {
            panel.addView(Button(activity).apply {
                text = type.name
                setOnClickListener { answer(panel, type) }
            })
        }
        activity.runOnUiThread { spClient.onUIReady(panel) }
    }

    private fun answer(view: View, type: ActionType) {
        val action = spClient.onAction(view, ConsentAction(type, null))
        val all = action.actionType == ActionType.ACCEPT_ALL
        val consent = GDPRConsent(
            if (all) TCF_PURPOSES else emptyList(),
            emptyMap(),
            ConsentStatus(all)
        )
        val consents = SPConsents(SPGDPRConsent(consent))
        spClient.onConsentReady(consents)
        spClient.onUIFinished(view)
        spClient.onSpFinished(consents)
    }

    private companion object {
        /** The ten purposes of the IAB's consent framework, by number. */
        val TCF_PURPOSES = (1..10).map { it.toString() }
    }
}
