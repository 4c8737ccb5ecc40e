package unnamed

import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import com.telsanex.caminteresse.R

/** The e-mail and password fields of the e-mail form. */
class ZLayoutEmailFormBinding(root: View) {
    val emailInput: EditText = ViewCompat.requireViewById(root, R.id.emailInput)
    val passwordInput: EditText = ViewCompat.requireViewById(root, R.id.passwordInput)
}
