package unnamed

import android.view.View

/**
 * An AdViewState that carries a view, for an ad that has loaded.
 */
class LoadedState(val view: View) : AdViewState
