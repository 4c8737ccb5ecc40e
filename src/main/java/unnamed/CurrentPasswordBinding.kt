package unnamed

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.telsanex.caminteresse.R

/** The current-password field of the e-mail form's password change. */
class CurrentPasswordBinding(root: View) {
    val currentPasswordInput: TextInputEditText? = root.findViewById(R.id.currentPasswordInput)
}
