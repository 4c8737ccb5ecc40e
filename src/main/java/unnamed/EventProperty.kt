/*
 * Lets code refer to AnalyticsEvent, the event hits' property type, as EventProperty.
 */
package unnamed

typealias EventProperty = AnalyticsEvent
