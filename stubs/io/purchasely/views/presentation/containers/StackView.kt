// Stands in for Purchasely's stack container view (not served): lays its children out along the
// stack's axis.
package io.purchasely.views.presentation.containers

import android.content.Context
import android.widget.LinearLayout
import io.purchasely.views.presentation.models.Stack

class StackView(context: Context) : LinearLayout(context) {
    companion object {
        @JvmStatic
        fun c(stack: Stack, view: StackView) {
            view.orientation = if (stack.vertical) VERTICAL else HORIZONTAL
        }
    }
}
