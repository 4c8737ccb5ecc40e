/*
 * Turns connection states from the contact form's flow into UI changes on the fragment.
 * User-action states enable or disable the form or advance the onboarding progress; error states
 * put the reason on the input field of the step the view flipper is showing. Other states are
 * ignored.
 */
package unnamed

import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import com.torvito.android.v4.ui.connector.ConnectionState
import com.torvito.android.v4.ui.view.ReversableViewFlipper
import com.telsanex.caminteresse.R
import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateCollector(
    val fragment: ContactFormFragment
) : FlowCollector<ConnectionState> {

    override suspend fun emit(value: ConnectionState) {
        when (value) {
            is ConnectionState.RequestUserAction -> {
                when (value.action) {
                    UserActions.DISABLE -> fragment.setFormEnabled(false)
                    UserActions.ENABLE -> fragment.setFormEnabled(true)
                    is UserActions.RequestUserAction -> fragment.onboardingBinding.advanceProgress()
                }
            }
            is ConnectionState.Error -> {
                // A missing binding or flipper counts as child 0, which matches no branch, so the
                // error is not shown.
                val active = (fragment.onboardingBinding.binding?.viewFlipper as ReversableViewFlipper?)
                    ?.displayedChild ?: 0
                when (active) {
                    1 -> {
                        // With a layout holder, the error appears as a message on the scroll
                        // container, using the check-email string when the reason is null; without
                        // one it goes on the fallback field.
                        if (fragment.layoutHolder != null) {
                            (fragment.onboardingScroll?.container as NestedScrollView?)?.let { v ->
                                val msg = value.reason ?: fragment.getString(R.string.pmc_error_check_email)
                                ViewMessages.showMessage(fragment, v, msg)
                            }
                        } else {
                            fragment.fieldLayouts?.fallbackLayout?.error = value.reason
                        }
                    }
                    2 -> {
                        val holder = fragment.layoutHolder
                        if (holder != null) {
                            (holder.newPasswordLayout as TextInputLayout?)?.error = value.reason
                        } else {
                            fragment.fieldLayouts?.primaryLayout?.error = value.reason
                        }
                    }
                    3 -> {
                        // Step 3 passes the same reason to both the email and confirmation fields.
                        fragment.emailFormViews?.emailLayout?.error = value.reason
                        fragment.emailFormViews?.confirmLayout?.error = value.reason
                    }
                }
            }
            else -> Unit
        }
    }
}
