package unnamed

/** The step the e-mail form opens on. */
enum class EmailScreenOrigin {
    Email,
    Password,

    /** The new-password step of a password-reset link, once the link is checked. */
    ResetPassword,
}
