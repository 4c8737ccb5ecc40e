/*
 * Gives Crashlytics' internal analytics event receiver type a local name.
 */
package unnamed

typealias AnalyticsEventListener = com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
