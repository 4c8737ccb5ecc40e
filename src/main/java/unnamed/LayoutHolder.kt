/*
 * Looks up the four new-password views once, when built from the form's root view. requireViewById
 * throws if an id is missing, so a layout lacking any of the four fails at construction instead of
 * at first use.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telsanex.caminteresse.R

/** The new-password fields of the e-mail form. */
class LayoutHolder(root: View) {
    val newPasswordLayout: TextInputLayout = ViewCompat.requireViewById(root, R.id.newPasswordLayout)
    val newPasswordInput: TextInputEditText = ViewCompat.requireViewById(root, R.id.newPasswordInput)
    val confirmPasswordLayout: TextInputLayout = ViewCompat.requireViewById(root, R.id.confirmPasswordLayout)
    val confirmPasswordInput: TextInputEditText = ViewCompat.requireViewById(root, R.id.confirmPasswordInput)
}
