/*
 * Short name for a SubscriptionConnector of any type argument.
 */
package unnamed

typealias ConnectorItem = SubscriptionConnector<*>
