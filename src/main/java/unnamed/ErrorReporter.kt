package unnamed

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Tells the user of an error in a snackbar over [view]. */
class ErrorReporter(private val view: View) {
    fun showError(@StringRes message: Int) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}
