/*
 * Short name for the reflection runtime's internal abstract receiver value class.
 */
package unnamed

typealias ReceiverValueBase = kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
