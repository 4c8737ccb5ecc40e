package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.torvito.android.v4.model.ActionToken

/**
 * One sign-in method on the connect screen (e-mail, Google, Facebook, shop account): its button for
 * signing up ([createView]) and for signing in again ([createDetachedView]), its state, and the
 * deep-link actions it answers.
 */
interface ConnectorScreen {
    val id: String

    val connectionState: ConnectionStateFlow

    /** The sign-up button, not yet added to [parentView]; null when the method is unavailable. */
    fun createView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View?

    /** The sign-in button, not yet added to [parentView]; null when the method is unavailable. */
    fun createDetachedView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View?

    /** True when this connector handled the deep-link action. */
    fun handleAction(actionToken: ActionToken): Boolean

    fun saveState(bundle: Bundle)

    fun restoreState(bundle: Bundle)

    fun show()
}
