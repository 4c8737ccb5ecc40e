package unnamed

import android.os.Bundle

/** Moves the connect activity between its screens and keeps where it stands across recreation. */
interface Navigator {
    fun setProgressVisible(visible: Boolean)

    fun saveState(outData: Bundle)

    fun restoreState(savedState: Bundle)
}
