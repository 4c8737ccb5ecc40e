// Stands in for androidx.transition's ViewUtilsBase (package-private there), the base of TransitionViewOps.
package unnamed

import android.graphics.Matrix
import android.view.View

abstract class ViewOpsBase {
    abstract fun setVisibility(v: View, value: Int)

    abstract fun getAlpha(v: View): Float

    abstract fun setAlpha(v: View, alpha: Float)

    abstract fun transformToGlobal(v: View, matrix: Matrix)

    abstract fun transformToLocal(v: View, matrix: Matrix)

    abstract fun setBounds(v: View, left: Int, top: Int, right: Int, bottom: Int)
}
