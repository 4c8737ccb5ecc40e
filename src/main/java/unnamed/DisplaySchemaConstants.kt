/*
 * Gives the Kotlin reflection internals' OperatorChecks object the name DisplaySchemaConstants.
 */
package unnamed

typealias DisplaySchemaConstants = kotlin.reflect.jvm.internal.impl.util.OperatorChecks
