package unnamed

/** The step the e-mail form opens on. */
enum class EmailScreenOrigin {
    Email,
    Password,
}
