package unnamed

/** Reports the screen that [screen] gives. */
fun AnalyticsTracker.track(screen: () -> ScreenAnalytics) = screen().track(this)
