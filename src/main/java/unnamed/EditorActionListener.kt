/*
 * Runs a search on the owning fragment when the keyboard's send action fires.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(
    private val owner: SearchFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // True marks the action as handled; any other action returns false so the default handling
        // still runs.
        return if (actionId == EditorInfo.IME_ACTION_SEND) {
            owner.search()
            true
        } else {
            false
        }
    }
}
