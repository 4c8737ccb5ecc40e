package unnamed

/** The step the e-mail form opens on. */
enum class EmailScreenOrigin {
    Email,
    Password,

    /** A password-reset link's form: it waits for the link's check, then asks for the new password. */
    ResetPassword,
}
