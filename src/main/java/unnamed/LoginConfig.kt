package unnamed

/** The connect screens' set-up: which sign-in providers they offer. */
interface LoginConfig
