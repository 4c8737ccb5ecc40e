package unnamed

/** What a connect screen asks of the user: enable or disable its form, or act on a request. */
sealed class UserActions {
    data object DISABLE : UserActions()

    data object ENABLE : UserActions()

    open class RequestUserAction : UserActions() {
        companion object {
            @JvmField val DEFAULT = RequestUserAction()
        }
    }
}
