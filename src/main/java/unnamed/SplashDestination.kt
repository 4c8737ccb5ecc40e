package unnamed

/** The state the splash holds back until its interstitial is done. */
typealias SplashDestination = SplashState
