/*
 * Lets analytics properties be written as AnalyticsEvent, which is the same class.
 */
package unnamed

typealias AnalyticsProperty = AnalyticsEvent
