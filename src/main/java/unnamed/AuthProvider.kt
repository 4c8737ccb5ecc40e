package unnamed

/** A way to sign in offered on the connect screens. */
sealed interface AuthProvider
