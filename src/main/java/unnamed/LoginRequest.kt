package unnamed

/** How the user asks to sign in. */
interface LoginRequest
