package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import com.telsanex.caminteresse.R

/** The address and its confirmation on the sign-up form. */
class EmailFormViews(root: View) {
    val emailLayout: TextInputLayout = ViewCompat.requireViewById(root, R.id.emailLayout)
    val confirmLayout: TextInputLayout = ViewCompat.requireViewById(root, R.id.confirmEmailLayout)
}
