// Stands in for Sourcepoint's native-message button binding (consent platform, not served).
package com.sourcepoint.cmplibrary.core.layout.model

import android.view.View

object ActionButtonKt {
    /** A button's click: the button goes to the message's click handler. */
    @JvmStatic
    fun a(onClick: (ActionButton) -> Unit, button: ActionButton, view: View) = onClick(button)
}
