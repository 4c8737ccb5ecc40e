package unnamed

import android.view.View

/**
 * Hears whether an [AdViewBase] could build its view.
 */
interface AdViewListener {
    fun onLoaded(view: View?)

    fun onFailure(message: String)
}
