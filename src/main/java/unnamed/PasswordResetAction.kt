package unnamed

/** The account API's next step after a password-reset request. */
data class PasswordResetAction(val action: String) : UserActions.RequestUserAction()
