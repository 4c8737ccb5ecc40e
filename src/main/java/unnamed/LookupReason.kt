/*
 * Kotlin reflection's NoLookupLocation enum, the same type LookupLocation aliases.
 */
package unnamed

typealias LookupReason = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
