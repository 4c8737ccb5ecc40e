package unnamed

import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import com.telsanex.caminteresse.R

/** The views of the e-mail login screen. */
class EmailLoginViews(root: View) {
    val emailInput: EditText = ViewCompat.requireViewById(root, R.id.emailLoginInput)
}
