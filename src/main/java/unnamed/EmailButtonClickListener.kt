package unnamed

import android.view.View

/** The e-mail connector's button: mode 1 opens the form for sign-up, 0 for sign-in. */
class EmailButtonClickListener(private val connector: EmailConnector, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        connector.showSignInScreen(EmailScreenOrigin.Email, mode == 1)
    }
}
