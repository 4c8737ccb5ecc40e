package unnamed

/** The splash state as the routing reads it. */
typealias LoginState = SplashState
