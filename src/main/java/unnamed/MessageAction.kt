package unnamed

/** The button of a snackbar message. */
class MessageAction(val label: CharSequence, val onClick: () -> Unit)
