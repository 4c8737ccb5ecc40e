package unnamed

import android.view.View

/** Reveals views held in [VisibilityHolder]s once [delayMillis] has passed (see delayedTaskCoroutine). */
class VisibilityController(val delayMillis: Long) {
    companion object {
        /** Each holder's view is shown; a holder without a view is skipped. */
        fun applyVisibility(first: VisibilityHolder, second: VisibilityHolder, third: VisibilityHolder) {
            for (holder in arrayOf(first, second, third)) (holder.value as? View)?.visibility = View.VISIBLE
        }
    }
}
