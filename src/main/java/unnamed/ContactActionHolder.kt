package unnamed

/** The subject chosen on the contact screen, read by the form it opens. */
object ContactActionHolder {
    var selectedAction: ContactAction? = null
}
