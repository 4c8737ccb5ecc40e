package unnamed

/**
 * Where the splash screen is: IDLE until the activity starts loading, LOADING while a start path
 * runs, WAITING while the splash interstitial is pending. The last four tell the activity where
 * to go: the first three open the main screen, LOGGED_IN launches the brand set-up.
 */
enum class SplashState {
    IDLE,
    LOADING,
    WAITING,
    LOGIN_NEEDED,
    LOGIN_FOR_OFFERS,
    LOGIN_FOR_OFFER_PURCHASE,
    LOGGED_IN,
}
