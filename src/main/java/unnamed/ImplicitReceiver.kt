/*
 * Short name for kotlin-reflect's internal ImplicitReceiver type.
 */
package unnamed

typealias ImplicitReceiver = kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitReceiver
