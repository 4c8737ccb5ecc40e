package unnamed

/** A message shown to the user in a snackbar. */
class UserMessage(val text: CharSequence)
