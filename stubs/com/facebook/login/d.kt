// Stands in for a shrunk build's merged runnable (kept in the Facebook login package): kind 16 runs
// the sticky scroll view's update once its header animation ends.
package com.facebook.login

import com.telsanex.bliss.baseui.components.view.StickyScrollView

class d(private val owner: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 16) (owner as StickyScrollView).updateScroll()
    }
}
