// Stands in for the Sourcepoint CMP library, which no registry here serves.
package com.sourcepoint.cmplibrary

import android.view.View
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import org.json.JSONObject

interface SpClient {
    fun onUIReady(view: View)

    fun onUIFinished(view: View)

    fun onSpFinished(sPConsents: SPConsents)

    fun onConsentReady(consent: SPConsents)

    fun onError(error: Throwable)

    fun onAction(view: View, consentAction: ConsentAction): ConsentAction

    fun onNoIntentActivitiesFound(url: String)

    fun onMessageReady(message: JSONObject)

    fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController)
}
