package unnamed

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet dialog whose sheet state its subclasses read and set. */
open class ExpandableSheetDialog(context: Context) : BottomSheetDialog(context) {

    fun sheetBehavior(): BottomSheetBehavior<FrameLayout> = behavior

    protected val BottomSheetBehavior<*>.currentState: Int
        get() = state

    protected fun BottomSheetBehavior<*>.updateState(newState: Int) {
        state = newState
    }
}
